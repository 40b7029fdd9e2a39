// Stand-in for the plug-in's generated message enum: network type a task needs.
package y7;

public enum k_2 { CONNECTED, METERED, NOT_REQUIRED, NOT_ROAMING, UNMETERED, TEMPORARILY_UNMETERED }
