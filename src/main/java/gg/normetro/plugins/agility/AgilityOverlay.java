/*
 * Draws a bottom-left stats panel for the agility plugin, reading its start time, gained amount,
 * progress and paint flag, plus the current task from the plugin's task manager. On each frame,
 * render builds a title and five label/value rows, then sizes the panel. Row labels and the title
 * come from a string table that is filled once, in a static block, by three decoders. Those
 * decoders and render both index through a small int table, so the int table must be filled first.
 */
package gg.normetro.plugins.agility;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class AgilityOverlay extends OverlayPanel {

    private final AgilityConfig config;
    private final SquireAgilityPlugin plugin;
    private final TaskManager taskManager;
    /**
     * Holds seven labels, indexed by intConstants 0 to 6. A slot is null if its decrypt call
     * failed.
     */
    private static String[] stringConstants;
    private static int[] intConstants;

    static {
        initInts();
        initStrings();
    }

    @Inject
    private AgilityOverlay(final SquireAgilityPlugin plugin, final AgilityConfig config) {
        this.plugin = plugin;
        this.config = config;
        // The task manager is taken from the plugin once, at construction, and reused on every
        // frame.
        this.taskManager = plugin.getManager();
        setPosition(OverlayPosition.BOTTOM_LEFT);
    }

    @Override
    public Dimension render(final Graphics2D graphics) {
        // Returning null skips drawing the panel for this frame.
        if (plugin.isPaintDisabled()) {
            return null;
        }

        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(stringConstants[intConstants[0]])
                .build());

        // Elapsed time is measured from the plugin's start instant to now. It is recomputed on
        // every call.
        final Duration duration = Duration.between(plugin.getStarted(), Instant.now());
        panelComponent.getChildren().add(LineComponent.builder().left(stringConstants[intConstants[1]]).right(Time.format(duration)).build());
        panelComponent.getChildren().add(LineComponent.builder().left(stringConstants[intConstants[2]]).right(stringConstants[intConstants[3]]).build());
        panelComponent.getChildren().add(LineComponent.builder().left(stringConstants[intConstants[4]]).right(taskManager.getCurrentTask()).build());
        panelComponent.getChildren().add(LineComponent.builder().left(stringConstants[intConstants[5]]).right(plugin.getGainedAmount() + "" + hourlyRate(plugin.getGainedAmount()) + "").build());
        final String progressText = config.progressive() ? ("" + plugin.getProgress() + "") : plugin.getProgress().toString();
        panelComponent.getChildren().add(LineComponent.builder().left(stringConstants[intConstants[6]]).right(progressText).build());

        // The preferred width is 258 plus 20, so 278 pixels.
        final int width = intConstants[7];
        final int widthSpacing = intConstants[8];
        panelComponent.setPreferredSize(new Dimension(width + widthSpacing, intConstants[0]));

        return super.render(graphics);
    }

    /**
     * Projects a count onto a one-hour rate from the elapsed run time. For example, 150 gained
     * after 30 minutes gives 150 × 3,600,000 / 1,800,000 = 300.
     */
    private long hourlyRate(final int count) {
        final Duration duration = Duration.between(plugin.getStarted(), Instant.now());
        // A zero duration returns 0 instead of dividing by zero milliseconds.
        if (duration.isZero()) return 0;
        return (int) ((double) count * Duration.ofHours(1).toMillis() / duration.toMillis());
    }

    private static void initInts() {
        // Slots 0 to 6 index the string table and 7 to 8 hold the panel width parts. Slot 9 is the
        // string table size of 7, and slot 10 is the 8-byte DES key length.
        intConstants = new int[11];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 2;
        intConstants[3] = 3;
        intConstants[4] = 4;
        intConstants[5] = 5;
        intConstants[6] = 6;
        intConstants[7] = 258;
        intConstants[8] = 20;
        intConstants[9] = 7;
        intConstants[10] = 8;
    }

    private static void initStrings() {
        stringConstants = new String[intConstants[9]];
        stringConstants[intConstants[0]] = xorDecode("", "");
        stringConstants[intConstants[1]] = xorDecode("", "");
        stringConstants[intConstants[2]] = xorDecode("", "");
        stringConstants[intConstants[3]] = decryptAes("", "");
        stringConstants[intConstants[4]] = decryptAes("", "");
        stringConstants[intConstants[5]] = decryptDes("", "");
        stringConstants[intConstants[6]] = xorDecode("", "");
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            // The key is hashed and then cut or padded to 8 bytes, the key length DES takes.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[10]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Mode value 2 is Cipher.DECRYPT_MODE, which the AES decoder uses as well.
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptAes(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String xorDecode(String data, String key) {
        // The input is Base64-decoded to UTF-8 text first, and the XOR then runs per char. The key
        // repeats cyclically, so with a 3-char key the fifth char (index 4) uses key char 4 % 3 =
        // 1.
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        for (char ch : data.toCharArray()) {
            decoded.append((char) (ch ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }
}
