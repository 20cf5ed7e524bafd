// Stand-in for WPILib's NetworkTables client: it reaches no robot; entries live in this process.
package edu.wpi.first.networktables;

import java.util.concurrent.ConcurrentHashMap;

public final class NetworkTableInstance {

    private static final NetworkTableInstance DEFAULT = new NetworkTableInstance();
    private final ConcurrentHashMap<String, NetworkTableEntry> entries = new ConcurrentHashMap<>();

    public static NetworkTableInstance getDefault() {
        return DEFAULT;
    }

    /**
     * Does nothing here, while WPILib's connects to that server.
     */
    public void startClient(String server) {
    }

    public NetworkTableEntry getEntry(String name) {
        return entries.computeIfAbsent(name, key -> new NetworkTableEntry());
    }
}
