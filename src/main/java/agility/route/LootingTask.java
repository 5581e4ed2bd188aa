/*
 * Picks up marks of grace lying on the player's current plane, driven by repeated calls to run().
 * Each call checks the player, the inventory space and the nearest reachable mark, then sends at
 * most one interaction and returns true, or returns false when there is nothing to do. The static
 * initializer fills ints before strings, because initStrings sizes and indexes the strings array
 * through ints. run() takes its action and item names from those five strings.
 */
package agility.route;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.plugins.agility.AgilityConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.ItemID;
import net.runelite.api.Player;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;

@TaskDesc(name = "Looting marks", priority = 1_000, blocking = true)
public class LootingTask extends Task
{
	private final AgilityConfig config;

	/**
	 * The order matters: initStrings reads ints[6], which is 5, as the array length, and ints[0],
	 * 1, 3, 4 and 5 as slots 0 to 4, so running it before initInts would fail on a null array.
	 */
	static
	{
		initInts();
		initStrings();
	}

    @Inject
    public LootingTask(AgilityConfig config)
    {
        this.config = config;
    }

	@Override
	public boolean run()
	{
		final Player player = Players.getLocal();
		// An absent or animating player means no click is sent on this call.
		if (player == null || player.isAnimating())
		{
			return false;
		}

		// Holding a mark lets a full inventory go on to the pickup; otherwise a full inventory
		// only continues when some item offers the strings[4] action.
		final boolean isMarkToKeep = Inventory.getFirst(ItemID.MARK_OF_GRACE) != null;
		if (Inventory.isFull() && !isMarkToKeep && Inventory.getFirst(item -> item.hasAction(strings[4])) == null)
		{
			return false;
		}

		final TileItem tileItem = findNearestLoot(player.getPlane());
		if (tileItem == null)
		{
			return false;
		}

		// Returns true without a new click, so the pickup is not sent again while the player
		// walks.
		if (player.isMoving())
		{
			return true;
		}

		// An item named strings[3] on the same tile as the mark takes precedence and is used with
		// strings[0].
		final TileItem localItem = TileItems.getNearest((item) -> item.getWorldLocation().equals(tileItem.getWorldLocation())
			&& item.getName().equals(strings[3]));
		if (localItem != null)
		{
			localItem.interact(strings[0]);
			return true;
		}

		if (!usesArdougneRoute())
		{
			tileItem.interact(strings[1]);
			return true;
		}

		// On these two courses marks stay on the ground until the pile reaches the configured
		// amount; with markLootAmount 3 and a quantity of 2, the method returns false and the mark
		// is left.
		if (tileItem.getQuantity() >= config.markLootAmount())
		{
			tileItem.interact(strings[2]);
			return true;
		}

		return false;
	}

	/**
	 * Returns the nearest interactable mark of grace on the given plane, or null when none
	 * matches.
	 */
	private TileItem findNearestLoot(int plane)
	{
		return TileItems.query()
			.filter(item -> item.getPlane() == plane)
			.filter(item -> item.getId() == ItemID.MARK_OF_GRACE)
			.filter(Reachable::isInteractable)
			.results()
			.nearest();
	}

	private boolean usesArdougneRoute()
	{
		// In progressive mode the course comes from AgilityCourse.getProgressiveCourse() instead
		// of the configured one.
		final AgilityCourse selectedCourse = config.progressive()
			? AgilityCourse.getProgressiveCourse()
			: config.course();

		return selectedCourse == AgilityCourse.ARDOUGNE || selectedCourse == AgilityCourse.POLLNIVNEACH;
	}

    /***
     * Decodes a Base64 DES-encrypted string with a key derived from the password
     * @param data String
     * @param password String
     * @return the decoded text, or null on failure
     */
private static String decryptDes(String data, String password) { try { SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), 8), "DES"); Cipher cipher = Cipher.getInstance("DES"); cipher.init(Cipher.DECRYPT_MODE, key); byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))); return new String(plainTextBytes, StandardCharsets.UTF_8); } catch (Exception e) { e.printStackTrace(); return null; } }
/**
 * Base64-decodes the input as UTF-8, then XORs each character with the key character at keyOffset
 * modulo the key length; with a three-character key, the fourth input character uses the key's
 * first character again.
 */
private static String xorDecode(String encoded, String key){ encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8); StringBuilder decoded = new StringBuilder();int keyOffset = 0; for ( char c : encoded.toCharArray() ) { decoded.append((char) (c ^ key.toCharArray()[ keyOffset % key.length() ])); keyOffset++; } return String.valueOf(decoded); }
private static int[] ints; private static void initInts() { ints = new int[8]; ints[0] = 0; ints[1] = 1; ints[2] = 11849; ints[3] = 2; ints[4] = 3; ints[5] = 4; ints[6] = 5; ints[7] = 8; }
// Action and item names used by run()
private static String[] strings; private static void initStrings() { strings = new String[ints[6]]; strings[ints[0]] = (decryptWithDefault("", "")); strings[ints[1]] = (xorDecode("", "")); strings[ints[3]] = (decryptDes("", "")); strings[ints[4]] = (xorDecode("", "")); strings[ints[5]] = (decryptDes("", "")); }
/**
 * Unlike decryptDes, uses the whole digest as the key bytes instead of cutting it to 8; any
 * exception is printed and yields null.
 */
private static String decryptWithDefault(String data, String password) { try { SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), ""); Cipher cipher = Cipher.getInstance(""); cipher.init(Cipher.DECRYPT_MODE, key); byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))); return new String(plainTextBytes, StandardCharsets.UTF_8); } catch (Exception e) { e.printStackTrace(); return null; } }
}
