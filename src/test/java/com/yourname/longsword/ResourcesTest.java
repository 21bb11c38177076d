/*
 * Tests that the mod's resource files exist and agree with its code. The first test follows each
 * item model and each split-texture model to the textures it names, then checks the language keys,
 * the sound entry and the particle frames. The second test checks that every mixin source is
 * listed in the mixin config and that every target it names appears in the refmap. Any missing
 * resource fails through read's assertNotNull.
 */
package com.yourname.longsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.longsword.client.render.SplitTextureModelAssets;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

class ResourcesTest {
    private static final String ASSETS = "assets/vanillaplusweapons/";
    /**
     * The path is relative to the working directory, so the tests must run from a folder one level
     * below the directory that holds src.
     */
    private static final Path MIXINS = Path.of("../src/main/java/com/yourname/longsword/mixin");

    private static String read(String resource) throws IOException {
        // Loads from the test classpath, fails with the resource path as the message when the
        // resource is absent, and decodes the text as UTF-8.
        try (InputStream in = ResourcesTest.class.getClassLoader().getResourceAsStream(resource)) {
            assertNotNull(in, resource);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }


    @Test
    void everyModelTextureAndNameTheJobsNeedIsThere() throws IOException {
        Stream<String> models = Stream.concat(TestWorld.modIds(Registries.f_256913_).stream(),
                SplitTextureModelAssets.allModelIds().stream().map(ResourceLocation::m_135815_));
        // Every quoted string in the vanillaplusweapons namespace counts as a texture, so each
        // such reference in a model needs a matching png under textures.
        Pattern texture = Pattern.compile("\"vanillaplusweapons:([^\"]+)\"");
        for (String model : models.toList()) {
            Matcher textures = texture.matcher(read(ASSETS + "models/item/" + model + ".json"));
            while (textures.find()) {
                read(ASSETS + "textures/" + textures.group(1) + ".png");
            }
        }

        String lang = read(ASSETS + "lang/en_us.json");
        // Every item id and every enchantment id needs its translation key, in quotes, in the
        // language file.
        TestWorld.modIds(Registries.f_256913_).forEach(id -> assertTrue(lang.contains("\"item.vanillaplusweapons." + id + "\""), id));
        TestWorld.modIds(Registries.f_256762_).forEach(id -> assertTrue(lang.contains("\"enchantment.vanillaplusweapons." + id + "\""), id));
        assertTrue(read(ASSETS + "sounds.json").contains("\"backstab\""));

        Matcher frames = texture.matcher(read(ASSETS + "particles/backstab_thrust.json"));
        int count = 0;
        // Every frame named in the particle definition must exist under textures/particle, and
        // there must be exactly four frames.
        for (; frames.find(); count++) {
            read(ASSETS + "textures/particle/" + frames.group(1) + ".png");
        }
        assertEquals(4, count);
    }

    @Test
    void mixinConfigListsEveryMixinAndTheRefmapMapsEveryTarget() throws IOException {
        String config = read("vanillaplusweapons.mixins.json");
        String refmap = read("vanillaplusweapons.refmap.json");
        // Group 1 catches method = and target = strings, and group 2 catches names given to
        // @Accessor; no other forms are checked.
        Pattern targets = Pattern.compile("(?:method|target) = \"([^\"]+)\"|@Accessor\\(\"([^\"]+)\"\\)");
        try (Stream<Path> files = Files.walk(MIXINS)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".java")).toList()) {
                // A mixin in a subfolder becomes a dotted name relative to the mixin folder, and
                // the config must contain that name in quotes.
                String name = MIXINS.relativize(file).toString().replace(".java", "").replace('/', '.');
                assertTrue(config.contains("\"" + name + "\""), name);
                Matcher matcher = targets.matcher(Files.readString(file));
                while (matcher.find()) {
                    String target = matcher.group(1) != null ? matcher.group(1) : matcher.group(2);
                    // Each target must appear in the refmap as a quoted key followed by a colon.
                    assertTrue(refmap.contains("\"" + target + "\":"), name + ": " + target);
                }
            }
        }
    }
}
