package org.melrenix.dashboard;

import edu.wpi.first.networktables.NetworkTableInstance;

import javafx.scene.Node;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Polyline;
import javafx.scene.shape.Rectangle;

/**
 * Top view of the 54 by 27 foot field: the robot at /Field/x, /Field/y (feet) on its /Field/path.
 */
public class FieldView implements InstrumentView {

    // Pixels a foot: the window opens large enough for the field.
    private static final double SCALE = 10;

    private final Circle robot = new Circle(15);
    private final Polyline path = new Polyline();
    private final Pane pane = new Pane();
    /**
     * Starts null, so the first update always parses, even the default text.
     */
    private String pathText;

    public FieldView() {
        Rectangle field = new Rectangle(54 * SCALE, 27 * SCALE, null);
        field.setStroke(Color.BLACK);
        // Later children draw on top, so the robot covers the path. The tests also reach the path
        // and robot at indexes 1 and 2.
        pane.getChildren().addAll(field, path, robot);
    }

    @Override
    public Node getView() {
        return pane;
    }

    @Override
    public void updateData(long currentNanoTime) {
        NetworkTableInstance inst = NetworkTableInstance.getDefault();
        // Feet become pixels, with y growing down from the field's top edge. An unpublished
        // coordinate reads 0, the top-left corner.
        robot.setCenterX(inst.getEntry("/Field/x").getDouble(0) * SCALE);
        robot.setCenterY(inst.getEntry("/Field/y").getDouble(0) * SCALE);

        // Path logs an invalid string, so it is parsed only when the string changes.
        String text = inst.getEntry("/Field/path").getString("Path{}");
        // An unchanged string keeps the points from the last parse.
        if (!text.equals(pathText)) {
            pathText = text;
            path.getPoints().clear();
            for (Path.Waypoint w : new Path(text).Waypoints) {
                // Points go in flat, x then y: a waypoint at (1, 2) feet adds 10, 20.
                path.getPoints().addAll(w.x * SCALE, w.y * SCALE);
            }
        }
    }
}
