/*
 * Describes one course step by object name, action, a TileRegion and an optional exact tile. Its
 * world location is that tile when set, or else the region's center, and every distance method and
 * findNearest build on that location. findNearest matches objects by name near the tile, then
 * falls back to the nearest object with the name anywhere.
 */
package agility.route;

import net.runelite.api.Locatable;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.ScenePoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.client.Static;

public class Obstacle implements Locatable
{
    private final TileRegion area;
    private final String objectName;
    private final WorldPoint tile;
    private final boolean exact;
    private final String action;

    private static int[] constants;

    static {
        constants = new int[4];
        constants[0] = 0;
        constants[1] = 3;
        constants[2] = 1;
        // Integer.MAX_VALUE is returned as the distance when no location is known, so such an
        // obstacle compares as farthest.
        constants[3] = Integer.MAX_VALUE;
    }

    public WorldPoint getTile() {
        return tile;
    }

    public Obstacle(TileRegion area, String objectName, String action)
    {
        // Both shorter constructors set exact to false, because constants[0] is 0.
        this(area, objectName, action, constants[0] != 0, null);
    }

    public boolean isExact()
    {
        return exact;
    }

    public Obstacle(TileRegion area, String objectName, String action, WorldPoint tile)
    {
        this(area, objectName, action, constants[0] != 0, tile);
    }

    public LocalPoint getLocalLocation()
    {
        return LocalPoint.fromWorld(Static.getClient(), getWorldLocation());
    }

    private static boolean isLessOrEqual(int value, int other) {
        return value <= other;
    }

    public Obstacle(TileRegion area, String objectName, String action, boolean exact, WorldPoint tile)
    {
        this.area = area;
        this.objectName = objectName;
        this.action = action;
        this.exact = exact;
        this.tile = tile;
    }

    public TileRegion getArea()
    {
        return area;
    }

    public boolean matches(TileObject obj)
    {
        // Uses tile, so matches relies on a tile being set; findNearest only calls it in that
        // case.
        int distance = ScenePoint.fromWorld(tile).distanceTo(ScenePoint.fromWorld(obj.getWorldLocation()));
        // Matches only objects within 3 scene tiles of the tile that carry exactly the same name.
        int matches = (isLessOrEqual(distance, constants[1]) && isNonZero((obj.getName().equals(objectName) ? 1 : 0)) ? constants[2] : constants[0]);
        return (matches & 1) != 0;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    public int getDistanceToLocal()
    {
        Player local = Players.getLocal();
        return isNotNull(local) ? distanceTo(local) : constants[3];
    }

    public TileObject findNearest()
    {
        TileObject initialNearest = null;
        WorldPoint location = getWorldLocation();
        // Since getWorldLocation falls back to the region's center, this branch is reached only if
        // that center is null.
        if (isNull(location))
        {
            initialNearest = TileObjects.getNearest(objectName);
        }
        else if (isNotNull(tile))
        {
            // Searches from the tile for the nearest object passing matches; with no tile set,
            // initialNearest stays null here.
            initialNearest = TileObjects.getNearest(location, this::matches);
        }

        // fall back to the nearest object with this name
        return isNotNull(initialNearest) ? initialNearest : TileObjects.getNearest(objectName);
    }

    public String getObjectName()
    {
        return objectName;
    }

    public int distanceTo(WorldPoint location)
    {
        WorldPoint worldLocation = getWorldLocation();
        return isNotNull(worldLocation) ? worldLocation.distanceTo(location) : constants[3];
    }

    public String getAction()
    {
        return action;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    @Override
    public WorldPoint getWorldLocation()
    {
        return isNotNull(tile) ? tile : area.getCenter();
    }

    public int distanceTo(Locatable locatable)
    {
        WorldPoint worldLocation = locatable.getWorldLocation();
        return isNotNull(worldLocation) ? distanceTo(worldLocation) : constants[3];
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    public WorldArea getWorldArea()
    {
        return new WorldArea(area.getStart(), area.getEnd());
    }
}
