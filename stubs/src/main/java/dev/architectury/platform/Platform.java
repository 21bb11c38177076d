// Stand-in for Architectury's Platform: the game folder is run/ under the working folder.
package dev.architectury.platform;

import java.nio.file.Path;

public final class Platform {
    private Platform() {
    }

    public static Path getConfigFolder() {
        return Path.of("run", "config");
    }
}
