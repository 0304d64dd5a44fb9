/*
 * Renames support-library classes to their AndroidX names inside compiled class files, in place.
 * main walks each argument directory and passes every .class file that holds the bytes of
 * "android" to rewrite. rewrite copies the constant pool entry by entry, sends each UTF-8 constant
 * through rename, and copies the rest of the file as it is. A file is written back only when a
 * constant changed, and the run ends by printing how many files were written.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * What Android's Jetifier does in a Gradle build: rewrites the pre-AndroidX support-library class names
 * that some served libraries (ARouter 1.5.2, SmartRefreshLayout 2.1.0) still name to their AndroidX
 * names, in the constant pools of the class files under the given directories.
 * Usage: java src/build/Jetify.java DIR...
 */
public final class Jetify {
    /**
     * Insertion-ordered, so rename applies the pairs in a fixed order. A key without a trailing
     * slash also matches longer names: "android/support/v4/view/NestedScrolling" turns
     * "android/support/v4/view/NestedScrollingChild" into
     * "androidx/core/view/NestedScrollingChild".
     */
    private static final Map<String, String> NAMES = new LinkedHashMap<>();

    static {
        NAMES.put("android/support/annotation/", "androidx/annotation/");
        NAMES.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        NAMES.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        NAMES.put("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat");
        NAMES.put("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat");
        NAMES.put("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");
        NAMES.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        NAMES.put("android/support/v4/view/NestedScrolling", "androidx/core/view/NestedScrolling");
        NAMES.put("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView");
        NAMES.put("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat");
        NAMES.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        NAMES.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        NAMES.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
        // Adds a dotted twin of each slash pair, for names written with dots. The loop runs over a
        // copy because putting into NAMES while iterating its own entries throws
        // ConcurrentModificationException. The table ends with 26 pairs, the slash pairs first.
        for (Map.Entry<String, String> e : new LinkedHashMap<>(NAMES).entrySet()) {
            NAMES.put(e.getKey().replace('/', '.'), e.getValue().replace('/', '.'));
        }
    }

    private Jetify() {
    }

    public static void main(String[] args) throws IOException {
        int changed = 0;
        for (String dir : args) {
            List<Path> classes;
            try (Stream<Path> files = Files.walk(Paths.get(dir))) {
                classes = files.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path file : classes) {
                byte[] in = Files.readAllBytes(file);
                // ISO-8859-1 maps each byte to one char, so this finds the ASCII bytes of
                // "android" anywhere in the file. Every key contains that word, so a file without
                // it cannot change.
                if (!new String(in, StandardCharsets.ISO_8859_1).contains("android")) {
                    continue;
                }
                byte[] out = rewrite(in);
                // null means no constant changed, so the file is left untouched and is not
                // counted.
                if (out != null) {
                    Files.write(file, out);
                    changed++;
                }
            }
        }
        System.out.println("Jetify: rewrote " + changed + " class files");
    }

    /** The class file with its UTF-8 constants renamed, or null when none changed. */
    private static byte[] rewrite(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bytes.length);
        DataOutputStream out = new DataOutputStream(buffer);
        // Copies the magic number and the minor and major versions unchanged, then the constant
        // pool count; the pool's entries are numbered 1 to count-1.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    // readUTF and writeUTF use the same two-byte length and modified UTF-8 as a
                    // class file's Utf8 entry. A renamed entry may change length; the rest of the
                    // class refers to constants by index, not by offset.
                    String value = in.readUTF();
                    String renamed = rename(value);
                    changed |= !renamed.equals(value);
                    out.writeUTF(renamed);
                    break;
                }
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6:
                    out.writeLong(in.readLong());
                    // Long and Double take two pool slots, so the following index is skipped;
                    // without this the loop would read one entry past the pool.
                    i++;
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                default:
                    // An unknown tag has no known size, so the copy cannot go on; the exception
                    // propagates out of main and ends the whole run.
                    throw new IOException("unknown constant tag " + tag);
            }
        }
        if (!changed) {
            return null;
        }
        // Access flags, fields, methods and attributes follow the pool and are copied byte for
        // byte.
        out.write(in.readAllBytes());
        out.flush();
        return buffer.toByteArray();
    }

    private static String rename(String value) {
        if (!value.contains("android")) {
            return value;
        }
        String result = value;
        // Each pair is replaced across the whole string in table order, e.g.
        // "Landroid/support/v4/view/ViewCompat;" becomes "Landroidx/core/view/ViewCompat;".
        for (Map.Entry<String, String> e : NAMES.entrySet()) {
            result = result.replace(e.getKey(), e.getValue());
        }
        return result;
    }
}
