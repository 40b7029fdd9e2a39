// Stand-in for the plug-in's generated message enum: kind of a task's payload.
package y7;

public enum i_2 { ONE_OFF, PERIODIC }
