/*
 * Starts the dashboard once on the JavaFX thread and keeps its tab pane, then each test publishes
 * entries into the in-process table and reads back the drawn shapes. Tests share that table and
 * the running window, so a value set by one test stays for later ones, and every scene read goes
 * through onFx.
 */
package org.melrenix.dashboard;

import static edu.wpi.first.networktables.NetworkTableInstance.getDefault;
import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javafx.application.Platform;
import javafx.geometry.BoundingBox;
import javafx.scene.Node;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.layout.Pane;
import javafx.scene.shape.Line;
import javafx.scene.shape.Polyline;
import javafx.stage.Stage;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the real dashboard and checks that each tab draws what is published for it.
 */
public class DashboardTest {

    private static TabPane tabs;

    @BeforeClass
    public static void start() throws Exception {
        Platform.startup(() -> { });
        tabs = onFx(() -> {
            Stage stage = new Stage();
            new Dashboard().start(stage);
            // The test expects the root's second child to be the tab pane.
            return (TabPane) stage.getScene().getRoot().getChildrenUnmodifiable().get(1);
        });
    }

    /**
     * Runs code on the JavaFX application thread and blocks the test thread until it returns; a
     * failure comes back from get wrapped in an ExecutionException.
     */
    private static <T> T onFx(Callable<T> code) throws Exception {
        FutureTask<T> task = new FutureTask<>(code);
        Platform.runLater(task);
        return task.get();
    }

    // Lets the timer draw a few frames first.
    private static List<Node> shapes(int tab) throws Exception {
        Thread.sleep(200);
        return onFx(() -> ((Pane) tabs.getTabs().get(tab).getContent()).getChildren());
    }

    @Test
    public void opensTheWindowWithItsTabs() {
        assertEquals("Robot Instruments", ((Stage) tabs.getScene().getWindow()).getTitle());
        assertEquals("[Field, Chassis, Arm, Lift]", tabs.getTabs().stream().map(Tab::getText).toList().toString());
    }

    @Test
    public void fieldShowsRobotAndPath() throws Exception {
        getDefault().getEntry("/Field/x").setDouble(5);
        getDefault().getEntry("/Field/path").setString("Path{Waypoint{1.0,2.0},Waypoint{3.0,4.0}}");
        List<Node> shapes = shapes(0);
        // The field pane's children are field, path and robot, so the robot is third: 5 feet times
        // 10 pixels gives a centre x of 50.
        assertEquals(50, shapes.get(2).getLayoutBounds().getCenterX(), 0);
        assertEquals(List.of(10.0, 20.0, 30.0, 40.0), ((Polyline) shapes.get(1)).getPoints());

        // An invalid path shows none.
        getDefault().getEntry("/Field/path").setString("bad");
        // The list from the first call is the live child list, so the same Polyline is checked
        // after the redraw.
        shapes(0);
        assertEquals(List.of(), ((Polyline) shapes.get(1)).getPoints());
    }

    @Test
    public void chassisBarsGoUpForForwardAndDownForReverse() throws Exception {
        getDefault().getEntry("/Chassis/left").setDouble(0.5);
        getDefault().getEntry("/Chassis/right").setDouble(-0.25);
        // Left 0.5 gives a top of 100 - 50 = 50 and a height of 50; right -0.25 keeps its top at
        // the line, 100, with a height of 25.
        assertEquals(new BoundingBox(50, 50, 40, 50), shapes(1).get(1).getLayoutBounds());
        assertEquals(new BoundingBox(150, 100, 40, 25), shapes(1).get(2).getLayoutBounds());
    }

    @Test
    public void armTurnsToItsAngle() throws Exception {
        getDefault().getEntry("/Arm/angle").setDouble(90);
        // At 90 degrees the end is 150 - 100 * 1 = 50, with a tolerance for rounding.
        assertEquals(50, ((Line) shapes(2).get(0)).getEndY(), 1e-9);
    }

    @Test
    public void liftRaisesTheCarriage() throws Exception {
        getDefault().getEntry("/Lift/height").setDouble(10);
        // 10 inches at 3 pixels an inch moves the carriage 30 pixels up, which is negative.
        assertEquals(-30, shapes(3).get(1).getTranslateY(), 0);
    }
}
