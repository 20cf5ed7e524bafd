/*
 * Holds an ordered list of waypoints and turns it into and out of text such as
 * Path{Waypoint{1.0,2.0}Waypoint{3.0,4.0}}. Only x and y are written, so speed is dropped on
 * serialize and replaced by a default on deserialize. Deserialize appends to the existing list
 * rather than replacing it.
 */
package org.melrenix.dashboard;

import java.util.ArrayList;

public class Path {
    public static class Waypoint {
        public double x = 0;
        public double y = 0;
        public double speed = 0.2;

        public Waypoint(double x, double y, double speed)
        {
            this.x = x;
            this.y = y;
            this.speed = speed;
        }
    }

    public Path()
    {
    }

    public Path(String serData)
    {
        // Every parsed waypoint gets speed 0.2.
        deserialize(serData, 0.2);
    }

    public ArrayList<Waypoint> Waypoints = new ArrayList<Waypoint>();

    public String serialize()
    {
        String result = "Path{";
        for (Waypoint w : Waypoints)
        {
            result = result + "Waypoint{" + w.x + "," + w.y + "}";
        }
        result = result + "}";
        return result;
    }

    public void deserialize(String serData, double defaultSpeed)
    {
        // Bad input is only printed, and the list is left unchanged.
        if (!serData.startsWith("Path{"))
        {
            System.out.println("Trying to serialize an invalid path: \"" + serData + "\"");
            return;
        }

        if (serData.equals("Path{}"))
            return;

        // Strips the leading "Path{" (5 characters) and the final "}".
        serData = serData.substring(5, serData.length() - 1);
        while (serData.length() > 0)
        {
            if (serData.charAt(0) == ',')
            {
                serData = serData.substring(1);
            }
            // Index 9 skips "Waypoint{", so "Waypoint{1.5,2.0}..." yields "1.5,2.0".
            String params = serData.substring(9, serData.indexOf("}"));
            String[] paramlist = params.split(",");
            Waypoint w = new Waypoint(Double.parseDouble(paramlist[0]), Double.parseDouble(paramlist[1]), defaultSpeed);
            Waypoints.add(w);
            serData = serData.substring(serData.indexOf("}") + 1);
        }
    }
}
