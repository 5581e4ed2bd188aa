/*
 * Decides each time run is called whether to consume something while running the agility course.
 * It first interacts with an item whose name starts with a stored prefix when run energy is under
 * 30 and no stamina boost is active. Otherwise it uses an item when health is at or below the
 * configured stop percentage, or when the Ardougne course needs an agility boost. All item names
 * and actions come from the strings table, which the static initializer builds after filling ints.
 * When no suitable item is left, the plugin is force-stopped.
 */
package agility.route;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.plugins.agility.AgilityConfig;
import gg.normetro.plugins.agility.SquireAgilityPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.query.items.ItemQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(name = "Consuming")
public class ConsumeTask extends Task
{
    private final SquireAgilityPlugin agilityPlugin;
    private final AgilityConfig config;

    @Inject
    public ConsumeTask(SquireAgilityPlugin agilityPlugin, AgilityConfig config)
    {
        this.agilityPlugin = agilityPlugin;
        this.config = config;
    }

    @Override
    public boolean run()
    {
        // Low run energy without a stamina boost
        if (isNonZero(hasConsumable() ? (1) : (0)) && isZero(Movement.isStaminaBoosted() ? (1) : (0))
                && (Movement.getRunEnergy() < ints[0]))
        {
            // The name prefix is strings[6] and the action is strings[1]; the result of getFirst
            // is interacted with directly.
            Inventory.getFirst(item -> item.getName().startsWith(strings[ints[8]])).interact(strings[ints[1]]);
            // ints[2] is 1, so this returns true, and the health check waits for the next run.
            return ints[2] != 0;
        }

        // consume at or below the stop hp, or when a boost is needed
        int needsArdoBoost = needsArdougneBoost() ? (1) : (0);
        // A compareDoubles result of 0 or less means health is at or below stopAtHp; for example,
        // 40.0 against a setting of 40 gives 0, so the task consumes.
        if ((compareDoubles(Combat.getHealthPercent(), config.stopAtHp()) <= 0) || isNonZero(needsArdoBoost))
        {
            // While the local player is animating, nothing is chosen and the method falls through
            // to return false.
            if (!isNonZero(Players.getLocal().isAnimating() ? (1) : (0)))
            {
                ItemQuery inventory = Inventory.query();
                // With a boost needed, the item is the first whose lowercased name contains
                // strings[5]; otherwise it is any item offering the action strings[1].
                ItemQuery consumable = (isNonZero(needsArdoBoost)) ? inventory.filter(item -> item.getName().toLowerCase().contains(strings[ints[7]])) : inventory.actions(strings[ints[2]]);
                Item item = consumable.results().first();
                // nothing suitable left in the inventory
                if (isNull(item))
                {
                    Log.info(strings[ints[3]]);
                    // The plugin is stopped and false is returned, because there is nothing left
                    // to consume.
                    agilityPlugin.forceStop();
                    return ints[1] != 0;
                }

                // Interacts using strings[3], then reports true because an action was taken.
                item.interact(strings[ints[4]]);
                return ints[2] != 0;
            }
        }

        return ints[1] != 0;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private boolean hasConsumable()
    {
        // True if any inventory item's name starts with strings[4].
        return Inventory.contains(item -> item.getName().startsWith(strings[ints[6]]));
    }

    private boolean needsArdougneBoost()
    {
        // When progressive mode is on, the course comes from AgilityCourse.getProgressiveCourse;
        // otherwise it is the configured course.
        AgilityCourse course = isNonZero(config.progressive() ? (1) : (0)) ? AgilityCourse.getProgressiveCourse() : config.course();
        // Yields 1 only for the ARDOUGNE course with boosted agility below 90; for example,
        // boosted level 89 gives 1 and level 90 gives 0.
        int needsBoost = (isSame(course, AgilityCourse.ARDOUGNE) && Skills.getBoostedLevel(Skill.AGILITY) < ints[5]) ? (ints[2]) : (ints[1]);
        return (needsBoost & 1) != 0;
    }

    private static boolean isSame(Object value, Object other) {
        return value == other;
    }

    /**
     * Base64-decodes the input to UTF-8 text, then XORs each character with the key, cycling
     * through it; with a two-character key, index 3 uses keyChars[1].
     */
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = ints[1];
        char[] chars = encoded.toCharArray();
        int length = chars.length;

        for (int i = ints[1]; isLessThan(i, length); ++i) {
            char c = chars[i];
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }

        return String.valueOf(decoded);
    }

    private static boolean isNonZero(int value) {
        return (value != 0);
    }

    private static int compareDoubles(double first, double second) {
        // If either argument is NaN, both tests are false and the result is -1.
        return ((first > second) ? (1) : ((first == second) ? (0) : (-1)));
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isLessThan(int value, int other) {
        return value < other;
    }

    /**
     * Hashes the key, uses the whole digest as the secret key, and initialises the cipher in mode
     * 2, which is Cipher.DECRYPT_MODE. Any exception prints its stack trace and returns null.
     */
    private static String decryptWithDigestKey(String encoded, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            SecretKeySpec secretKey = new SecretKeySpec(digest.digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher c = Cipher.getInstance("");
            c.init(ints[3], secretKey);
            return new String(c.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String encryptedString, String secretKey) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digestOfPassword = md.digest(secretKey.getBytes(StandardCharsets.UTF_8));
            // Arrays.copyOf keeps only the first 8 bytes of the digest, the key length DES takes.
            byte[] keyBytes = Arrays.copyOf(digestOfPassword, ints[10]);
            SecretKeySpec key = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[3], key);
            byte[] encryptedText = Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8));
            byte[] plainText = cipher.doFinal(encryptedText);
            return new String(plainText, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initInts() {
        // Indexes 1 and 2 hold 0 and 1, which the class uses for false and true; most other slots
        // serve as indexes into strings.
        ints = new int[11];
        ints[0] = 30;
        ints[1] = 0;
        ints[2] = 1;
        ints[3] = 2;
        ints[4] = 3;
        ints[5] = 90;
        ints[6] = 4;
        ints[7] = 5;
        ints[8] = 6;
        ints[9] = 7;
        ints[10] = 8;
    }

    private static void initStrings() {
        // Seven slots, each filled once, and every index is read from ints.
        strings = new String[ints[9]];
        strings[ints[1]] = decodeXor("", "");
        strings[ints[2]] = decryptWithDigestKey("", "");
        strings[ints[3]] = decryptDes("", "");
        strings[ints[4]] = decryptDes("", "");
        strings[ints[6]] = decryptWithDigestKey("", "");
        strings[ints[7]] = decryptWithDigestKey("", "");
        strings[ints[8]] = decryptDes("", "");
    }

    static {
        // initInts must run first, because initStrings sizes and indexes the table through ints.
        initInts();
        initStrings();
    }

    private static final Logger log = LoggerFactory.getLogger(ConsumeTask.class);
    /**
     * These fields have no initializers, so the static block's assignments stand; adding "= null"
     * here would wipe them after the block runs.
     */
    private static int[] ints;
    private static String[] strings;
}
