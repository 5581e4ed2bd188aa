/*
 * Clicks a portal object on the Prifddinas course. run() returns false unless the configured
 * course is PRIFDDINAS, a player exists and is not animating, and a nearby object is named
 * strings[1] and offers the strings[2] action. It then clicks with strings[0] once
 * Movement.shouldWalk() allows it, and otherwise returns true without clicking. The static block
 * fills ints before strings, because initStrings and both decrypt methods read the array length,
 * slot indexes, cipher mode and key length from ints.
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

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Using Portal", priority = 100, blocking = true)
public class PortalTask extends Task
{
    /**
     * Holds small indexes and sizes: ints[3] is 3, the strings length; ints[2] is 2, passed as the
     * Cipher mode and equal to Cipher.DECRYPT_MODE; ints[4] is 8, the DES key length in bytes.
     */
    private static int[] ints;
    /**
     * Filled once by initStrings; slot 0 is the interaction action, slot 1 the object name and
     * slot 2 the action the object must offer.
     */
    private static String[] strings;
    private final AgilityConfig config;

    @Inject
    public PortalTask(AgilityConfig config)
    {
        this.config = config;
    }

	@Override
	public boolean run()
	{
	    // Reads config.course() directly, so progressive mode is not consulted here.
	    if (isNotSame(config.course(), AgilityCourse.PRIFDDINAS))
        {
            return false;
        }

		final Player player = Players.getLocal();
		if (player == null || player.isAnimating())
		{
			return false;
		}

		final TileObject tileObject = TileObjects.getNearest((object) -> object.getName().equals(strings[1])
			&& object.hasAction(strings[2]));
		if (tileObject == null)
		{
			return false;
		}

		// When shouldWalk returns false, the task reports true without clicking and is checked
		// again on the next call.
		if (!Movement.shouldWalk())
		{
			return true;
		}

		tileObject.interact(strings[0]);
		return true;
	}

    /**
     * Compares by reference, not with equals().
     */
    private static boolean isNotSame(Object value, Object other) { return value != other; }

    /***
     * Calls the initializer methods
     */
    static {
        // initInts must come first, since initStrings sizes strings with ints[3] and indexes it
        // with ints[0] to ints[2].
        initInts();
        initStrings();
    }

    /***
     * Creates the integers used in obfuscation
     */
    private static void initInts() { ints = new int[5]; ints[0] = 0; ints[1] = 1; ints[2] = 2; ints[3] = 3; ints[4] = 8; }
    /***
     * Maps the values used in obfuscation
     */
    private static void initStrings() { strings = new String[ints[3]]; strings[ints[0]] = (decryptBlowfish("", "Itriz")); strings[ints[1]] = (decryptDes("", "")); strings[ints[2]] = (decryptDes("", "")); }
    /***
     * Decryption method using Blowfish algorithm
     * @param encoded String
     * @param key String
     */
    private static String decryptBlowfish(String encoded, String key) { try { SecretKeySpec blowFishKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish"); Cipher blowfishCipher = Cipher.getInstance("Blowfish"); blowfishCipher.init(ints[2], blowFishKey); return new String(blowfishCipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8); } catch (Exception e) { e.printStackTrace(); return null; } }
    /***
     * This is another take on the decryption method with the DES cipher
     * @param encoded String
     * @param key String
     */
private static String decryptDes(String encoded, String key) { try { SecretKeySpec desKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[4]), "DES"); Cipher desCipher = Cipher.getInstance("DES"); desCipher.init(ints[2], desKey); byte[] plainTextBytes = desCipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))); return new String(plainTextBytes, StandardCharsets.UTF_8); } catch (Exception e) { e.printStackTrace(); return null; } }
}
