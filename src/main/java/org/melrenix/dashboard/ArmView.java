package org.melrenix.dashboard;

import edu.wpi.first.networktables.NetworkTableInstance;

import javafx.scene.Node;
import javafx.scene.layout.Pane;
import javafx.scene.shape.Line;

/**
 * Side view of the arm, turned to /Arm/angle (degrees, 0 forward to the right, positive up).
 */
public class ArmView implements InstrumentView {

    // The pivot's x and y, in pixels.
    private static final double PIVOT = 150;
    private static final double LENGTH = 100;

    /**
     * The arm starts level to the right, which is angle 0.
     */
    private final Line arm = new Line(PIVOT, PIVOT, PIVOT + LENGTH, PIVOT);
    private final Pane pane = new Pane(arm);

    @Override
    public Node getView() {
        return pane;
    }

    @Override
    public void updateData(long currentNanoTime) {
        // An unpublished angle reads as 0. At 90 degrees the end sits straight above the pivot, at
        // y 150 - 100 = 50.
        double angle = Math.toRadians(NetworkTableInstance.getDefault().getEntry("/Arm/angle").getDouble(0));
        // Screen y grows downward.
        arm.setEndX(PIVOT + LENGTH * Math.cos(angle));
        arm.setEndY(PIVOT - LENGTH * Math.sin(angle));
    }
}
