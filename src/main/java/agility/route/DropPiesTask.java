/*
 * Drops every inventory item with id 2313 and returns true when any are held; otherwise it does
 * nothing and returns false.
 */
package agility.route;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.items.Inventory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(name = "Dropping empty pies")
public class DropPiesTask extends Task
{
    /**
     * Slots 0 and 1 hold 1 and 0, read as true and false, and slot 2 holds the item id.
     */
    private static int[] constants;

    static {
        initConstants();
    }

    @Override
    public boolean run()
    {
        if (isZero(Inventory.contains(constants[2]) ? (1) : (0)))
        {
            return constants[1] != 0;
        }

        Inventory.dropAll(constants[2]);
        return constants[0] != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static void initConstants() {
        constants = new int[3];
        constants[0] = 1;
        constants[1] = 0;
        constants[2] = 2313;
    }

    private static final Logger log = LoggerFactory.getLogger(DropPiesTask.class);

}
