package org.melrenix.dashboard;

import edu.wpi.first.networktables.NetworkTableInstance;

import javafx.scene.Node;
import javafx.scene.layout.Pane;
import javafx.scene.shape.Line;
import javafx.scene.shape.Rectangle;

/**
 * Side view of the lift: the mast, and the carriage raised by /Lift/height (inches).
 */
public class LiftView implements InstrumentView {

    // Pixels an inch.
    private static final double SCALE = 3;

    /**
     * The carriage's bottom, at 230 + 20 = 250, meets the foot of the mast.
     */
    private final Rectangle carriage = new Rectangle(80, 230, 40, 20);
    private final Pane pane = new Pane(new Line(100, 0, 100, 250), carriage);

    @Override
    public Node getView() {
        return pane;
    }

    @Override
    public void updateData(long currentNanoTime) {
        // Negative moves up the screen, so 10 inches raises the carriage 30 pixels.
        carriage.setTranslateY(-SCALE * NetworkTableInstance.getDefault().getEntry("/Lift/height").getDouble(0));
    }
}
