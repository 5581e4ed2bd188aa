/*
 * Models a rectangle of tiles between two corner points that may be given in either order. The
 * constructor lists every tile eagerly, so contains scans that list and getCenter averages it.
 * width and height count both edges inclusively.
 */
package agility.route;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.runelite.api.Locatable;
import net.runelite.api.coords.WorldPoint;

public class TileRegion
{
    private final List<WorldPoint> tiles;
    private final WorldPoint start;
    private final WorldPoint end;
    private final int plane;

    private static int[] constants;

    static {
        initConstants();
    }

    public int width() {
        int maxX = (getStart().getX()) > (getEnd().getX()) ? getStart().getX() : getEnd().getX();
        // Inclusive width: x values 10 and 12 give 12 + 1 - 10 = 3.
        return ((maxX) + (constants[1])) - ((getStart().getX()) < (getEnd().getX()) ? getStart().getX() : getEnd().getX());
    }

    private static boolean isNonZero(int value) {
        return (value) != (0);
    }


    public int height()
    {
        int maxY = Math.max(getStart().getY(), getEnd().getY());
        // Inclusive height, computed like width: y values 4 and 4 give 1.
        return maxY + constants[1] - Math.min(getStart().getY(), getEnd().getY());
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = 0;
        constants[1] = 1;
    }

    public boolean contains(Locatable locatable) {
        Iterator<WorldPoint> iterator = getTiles().iterator();

        int hasNext = (iterator.hasNext() ? (1) : (0));
        while (isNonZero(hasNext)) {
            WorldPoint point = iterator.next();
            // if this tile has the locatable location, return true
            int isAtPoint = ((locatable.getWorldLocation().equals(point)) ? (1) : (0));
            if (isNonZero(isAtPoint)) {
                return constants[1] != 0;
            }

            hasNext = (iterator.hasNext() ? (1) : (0));
        }
        return constants[0] != 0;
    }

    private static boolean isLessOrEqual(int value, int other) {
        return value <= other;
    }

    public TileRegion(WorldPoint start, WorldPoint end, int plane) {
        this.start = start;
        this.end = end;
        // Tiles take this plane, not the planes of start and end; the two-point constructor always
        // passes 0.
        this.plane = plane;

        this.tiles = new ArrayList<>();
        int x = getStart().getX();
        int y = getStart().getY();
        int x1 = getEnd().getX();
        int y1 = getEnd().getY();
        int minX = Math.min(x, x1);

        // Builds columns from low to high x, and each column runs from high to low y; corners
        // (10,5) and (11,4) give (10,5), (10,4), (11,5), (11,4).
        for (int tileX = minX; (isLessOrEqual(tileX, Math.max(x, x1))); ++tileX) {
            int tileY = Math.max(y, y1);
            while ((isGreaterOrEqual(tileY, Math.min(y, y1)))) {
                this.tiles.add(new WorldPoint(tileX, tileY, plane));
                --tileY;
            }
        }
    }

    public TileRegion(WorldPoint start, WorldPoint end) {
        this(start, end, constants[0]);
    }

    public TileRegion(int x, int y, int x2, int y2, int plane) {
        this(new WorldPoint(x, y, plane), new WorldPoint(x2, y2, plane), plane);
    }
    public TileRegion(int x, int y, int x2, int y2) {
        this(x, y, x2, y2, constants[0]);
    }

    public List<WorldPoint> getTiles() {
        return tiles;
    }

    public WorldPoint getStart() {
        return start;
    }

    public int getPlane() {
        return plane;
    }

    private static boolean isGreaterOrEqual(int value, int other) {
        return value >= other;
    }

    public WorldPoint getEnd() {
        return end;
    }

    public WorldPoint getCenter() {
        List<WorldPoint> points = getTiles();
        int sumX = constants[0];
        int sumY = constants[0];

        Iterator<WorldPoint> iterator = points.iterator();

        int hasNext = ((iterator.hasNext() ? (1) : (0)));
        while (isNonZero(hasNext)) {

            WorldPoint point = iterator.next();
            sumX += point.getX();
            sumY += point.getY();

            hasNext = iterator.hasNext() ? (1) : (0);
        }

        // Integer division truncates; x values 10 and 11 average to 21 / 2 = 10. The list is never
        // empty, because both ends of each range are included.
        int centerX = sumX / points.size();
        int centerY = sumY / points.size();
        return new WorldPoint(centerX, centerY, this.getPlane());
    }
}
