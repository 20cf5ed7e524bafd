/*
 * Contract for each dashboard tab: its content node plus per-frame refresh.
 */
package org.melrenix.dashboard;

import javafx.scene.Node;

public interface InstrumentView {

    Node getView();

    void updateData(long currentNanoTime);
}
