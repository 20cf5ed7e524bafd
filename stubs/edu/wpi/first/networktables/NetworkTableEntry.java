// Stand-in for WPILib's NetworkTables client: one entry's value, set by a test, not a robot.
package edu.wpi.first.networktables;

public final class NetworkTableEntry {

    private volatile Object value;

    public double getDouble(double defaultValue) {
        return value instanceof Double number ? number : defaultValue;
    }

    public String getString(String defaultValue) {
        return value instanceof String text ? text : defaultValue;
    }

    /**
     * Returns nothing here, while WPILib's setDouble returns a boolean.
     */
    public void setDouble(double value) {
        this.value = value;
    }

    public void setString(String value) {
        this.value = value;
    }
}
