// Stand-in for the plug-in's generated message enum: policy for existing periodic work.
package y7;

public enum f_2 { KEEP, REPLACE, UPDATE }
