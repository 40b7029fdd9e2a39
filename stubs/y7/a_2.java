// Stand-in for the plug-in's generated message enum: backoff policy.
package y7;

public enum a_2 { EXPONENTIAL, LINEAR }
