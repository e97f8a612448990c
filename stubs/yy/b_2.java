package yy;

import java.io.File;

// Kotlin's kotlin.io file extensions under their shrunken name: s() is File.nameWithoutExtension.
public final class b_2 {

    private b_2() {
    }

    public static String s(File file) {
        return kotlin.io.FilesKt.getNameWithoutExtension(file);
    }
}
