/*
 * Checks that a path's text, with no separator between waypoints, comes back unchanged and that
 * its second waypoint's speed is 0.2.
 */
package org.melrenix.dashboard;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The text form of a path.
 */
public class PathTest {

    @Test
    public void readsBackWhatItWrites() {
        String text = "Path{Waypoint{1.0,2.0}Waypoint{3.0,4.0}}";
        Path path = new Path(text);
        assertEquals(text, path.serialize());
        assertEquals(0.2, path.Waypoints.get(1).speed, 0);
    }
}
