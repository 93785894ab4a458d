// Stand-in for Minecraft's DataOutput (net.minecraft.data.DataOutput), not available here.
package net.minecraft;

import java.nio.file.Path;

/** The root folder a data pack / resource pack is generated into. */
public class class_7784 {
    private final Path path;

    public class_7784(Path path) { this.path = path; }

    /** getPath */
    public Path method_45971() { return path; }

    /** getResolver: files of a kind ("blockstates", "recipe"...) under assets/ or data/. */
    public class_7489 method_45973(class_7490 type, String directory) {
        return new class_7489(path.resolve(type.folder), directory);
    }

    /** DataOutput.PathResolver */
    public static class class_7489 {
        private final Path root;
        private final String directory;

        class_7489(Path root, String directory) {
            this.root = root;
            this.directory = directory;
        }

        /** resolve: {root}/{namespace}/{directory}/{path}.{extension} */
        public Path method_44108(class_2960 id, String extension) {
            Path p = root.resolve(id.method_12836());
            if (!directory.isEmpty()) p = p.resolve(directory);
            return p.resolve(id.method_12832() + "." + extension);
        }

        /** resolveJson */
        public Path method_44107(class_2960 id) { return method_44108(id, "json"); }
    }

    /** DataOutput.OutputType */
    public enum class_7490 {
        /** DATA_PACK */ field_39367("data"),
        /** RESOURCE_PACK */ field_39368("assets"),
        /** REPORTS */ field_39369("reports");

        final String folder;

        class_7490(String folder) { this.folder = folder; }
    }
}
