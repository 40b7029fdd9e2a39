// Stand-in for the plug-in's generated message enum: policy for existing one-off work.
package y7;

public enum g_2 { APPEND, KEEP, REPLACE, APPEND_OR_REPLACE }
