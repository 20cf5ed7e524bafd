/*
 * Builds the main window, a menu bar with File and Options menus above a tab pane holding four
 * instrument views, and keeps those views in a list. Once the stage is shown, an AnimationTimer
 * walks that list every frame and asks each view to refresh. A NetworkTables client is then
 * started against localhost. Choosing Quit or closing the window ends the whole process.
 */
package org.melrenix.dashboard;

import edu.wpi.first.networktables.NetworkTableInstance;

import java.util.ArrayList;
import java.util.List;

import javafx.animation.AnimationTimer;
import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

public class Dashboard extends Application {

    @Override
    public void start(Stage primaryStage) throws Exception {
        primaryStage.setTitle("Robot Instruments");

        Menu fileMenu = new Menu("File");

        MenuItem quitMenuItem = new MenuItem("Quit");
        quitMenuItem.setOnAction(event -> {
            System.exit(0);
        });

        fileMenu.getItems().add(quitMenuItem);

        Menu optionsMenu = new Menu("Options");
        MenuBar menuBar = new MenuBar();
        menuBar.getMenus().addAll(fileMenu, optionsMenu);

        // Shared with the animation timer below, in the same order as the tabs.
        List<InstrumentView> views = new ArrayList<>();

        TabPane tabPane = new TabPane();

        // The one local variable is reused for each view, so every view must be added to the list
        // before it is reassigned, or it will show in a tab but never update.
        InstrumentView view = new FieldView();
        views.add(view);
        tabPane.getTabs().add(new Tab("Field", view.getView()));

        view = new ChassisView();
        views.add(view);
        tabPane.getTabs().add(new Tab("Chassis", view.getView()));

        view = new ArmView();
        views.add(view);
        tabPane.getTabs().add(new Tab("Arm", view.getView()));

        view = new LiftView();
        views.add(view);
        tabPane.getTabs().add(new Tab("Lift", view.getView()));

        // This is our root content here, the menu bar and the tab pane
        VBox vBox = new VBox();
        vBox.getChildren().addAll(menuBar, tabPane);
        vBox.setFillWidth(true);

        // Make the tabs stretch as far as we can
        VBox.setVgrow(tabPane, Priority.ALWAYS);
        HBox.setHgrow(tabPane, Priority.ALWAYS);

        // Set our scene up with the root content
        Scene scene = new Scene(vBox);
        primaryStage.setScene(scene);

        // Show the main window
        primaryStage.show();

        // Create the update loop
        AnimationTimer timer = new AnimationTimer() {
            // Runs once per rendered frame on the JavaFX application thread; the frame timestamp
            // in nanoseconds is passed unchanged to every view.
            @Override
            public void handle(long currentNanoTime) {
                for (InstrumentView view : views) {
                    view.updateData(currentNanoTime);
                }
            }
        };

        timer.start();

        NetworkTableInstance inst = NetworkTableInstance.getDefault();
        // The timer is already running here, so views may get frames before any NetworkTables data
        // has arrived.
        inst.startClient("localhost");

        // Exits the JVM rather than just closing the stage, so the timer and the NetworkTables
        // client stop too.
        primaryStage.setOnCloseRequest(windowEvent -> {
            System.exit(0);
        });
    }

    public static void main(String[] args) {
        // Creates this class and calls start on the JavaFX application thread.
        launch(args);
    }
}
