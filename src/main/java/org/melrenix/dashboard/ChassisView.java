package org.melrenix.dashboard;

import edu.wpi.first.networktables.NetworkTableInstance;

import javafx.scene.Node;
import javafx.scene.layout.Pane;
import javafx.scene.shape.Line;
import javafx.scene.shape.Rectangle;

/**
 * The drive's outputs /Chassis/left and /Chassis/right (-1 to 1) as bars up or down from a line.
 */
public class ChassisView implements InstrumentView {

    // Pixels of bar for a full output, and the line's height.
    private static final double SCALE = 100;

    /**
     * Bars start at zero height, on the line.
     */
    private final Rectangle left = new Rectangle(50, SCALE, 40, 0);
    private final Rectangle right = new Rectangle(150, SCALE, 40, 0);
    private final Pane pane = new Pane(new Line(0, SCALE, 240, SCALE), left, right);

    @Override
    public Node getView() {
        return pane;
    }

    @Override
    public void updateData(long currentNanoTime) {
        NetworkTableInstance inst = NetworkTableInstance.getDefault();
        setBar(left, inst.getEntry("/Chassis/left").getDouble(0));
        setBar(right, inst.getEntry("/Chassis/right").getDouble(0));
    }

    /**
     * Forward output rises from the line and reverse hangs below it. For example, 0.5 gives y 50
     * with height 50, and -0.25 gives y 100 with height 25. Outputs beyond 1 are not clamped.
     */
    private static void setBar(Rectangle bar, double output) {
        // A rectangle grows down from its top.
        bar.setY(SCALE - Math.max(output, 0) * SCALE);
        bar.setHeight(Math.abs(output) * SCALE);
    }
}
