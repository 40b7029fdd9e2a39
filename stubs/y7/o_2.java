// Stand-in for the plug-in's generated message enum: policy for expedited work over its quota.
package y7;

public enum o_2 { RUN_AS_NON_EXPEDITED_WORK_REQUEST, DROP_WORK_REQUEST }
