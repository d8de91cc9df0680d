/*
 * Rewrites the jar named by the first argument so its classes refer to androidx and Material types
 * instead of android.support ones, then writes the jar back over itself. Class entries go through
 * ASM's ClassRemapper with the prefix table, other entries are copied unchanged, and the new zip
 * is built in memory.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/** Rewrites a classes.jar built against the old android.support library onto androidx, in place. */
public class Jetify {
    /**
     * The first matching prefix wins, so specific entries come first. For example,
     * android/support/v4/view/ViewPager goes to androidx/viewpager/widget/ViewPager, while other
     * v4/view types go to androidx/core/view.
     */
    static final String[][] RULES = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    };

    public static void main(String[] args) throws IOException {
        Path jar = Paths.get(args[0]);
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // Prefix matching keeps suffixes, so
                // android/support/v7/widget/RecyclerView$Adapter becomes
                // androidx/recyclerview/widget/RecyclerView$Adapter.
                for (String[] r : RULES) {
                    if (name.startsWith(r[0])) return r[1] + name.substring(r[0].length());
                }
                return name;
            }
        };
        // The input jar stays open while being read, so the output waits in memory until the loop
        // is done.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar));
             ZipOutputStream zout = new ZipOutputStream(out)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    ClassReader reader = new ClassReader(data);
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassRemapper(writer, remapper), 0);
                    data = writer.toByteArray();
                }
                // Only the name is carried over, so the old sizes and CRC, wrong for rewritten
                // classes, are not reused.
                zout.putNextEntry(new ZipEntry(e.getName()));
                zout.write(data);
                zout.closeEntry();
            }
        }
        Files.write(jar, out.toByteArray());
    }
}
