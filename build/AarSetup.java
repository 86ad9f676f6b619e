/*
 * Prepares Android library archives for a Maven build before compilation. main unpacks each
 * archive once and copies its class files into the main or test output. It then runs aapt over the
 * app's resources and the main archives' resources, and passes the R.txt that aapt wrote to
 * writeLibraryRs. A .done marker makes unzip and patchRes run once per archive directory, and
 * later runs reuse the tree. patchRes must finish on a fresh tree before aapt reads it. The
 * generated R directory is emptied on every run, so packages that are no longer listed leave no R
 * behind.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (java build/AarSetup.java basedir target frameworkRes).
 * Maven puts no AAR on a class path, so this unpacks each AAR listed by the dependency plugin to
 * target/aar/, copies its classes into target/classes (test-only AARs into target/test-classes),
 * runs Debian's aapt v1 over the app's res and the AARs' res (making the app's R with final ids and
 * target/resources.ap_, which Robolectric reads), then writes one R per library package from that
 * library's R.txt with the ids of the app's R.txt.
 */
public class AarSetup {
    public static void main(String[] args) throws Exception {
        // The argument order is fixed: project base, build target directory, and the framework
        // resource path that is later passed to aapt -I.
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        String frameworkRes = args[2];
        // Either list may be missing or blank and then reads as empty; main is compared against
        // all to route each archive's classes.
        List<Path> main = list(target.resolve("aars-main.txt"));
        List<Path> all = list(target.resolve("aars-all.txt"));
        Path aarDir = target.resolve("aar");
        List<Path> mainDirs = new ArrayList<>();
        for (Path aar : all) {
            Path dir = aarDir.resolve(name(aar));
            // The marker is created only after unzip and patchRes return, so a run that stopped
            // part way redoes that archive from scratch.
            if (!Files.exists(dir.resolve(".done"))) {
                unzip(aar, dir);
                patchRes(dir.resolve("res"));
                Files.createFile(dir.resolve(".done"));
            }
            // Membership is Path equality, so an archive counts as main only if both dependency
            // lists spell its path the same way.
            boolean isMain = main.contains(aar);
            if (isMain) mainDirs.add(dir);
            Path classes = target.resolve(isMain ? "classes" : "test-classes");
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            for (Path jar : jars) unzipClasses(jar, classes);
        }

        Path rDir = target.resolve("generated-sources/r");
        Path symbols = target.resolve("r-txt");
        // Clearing the directory first means only the R files written by this run remain, both
        // aapt's app R and the library Rs.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Files.createDirectories(symbols);
        // -m creates package directories under -J. --auto-add-overlay lets a later -S directory
        // add resources that the earlier ones lack, and for duplicates the leftmost directory
        // wins, so the app's res is added before any library's.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString()));
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        for (Path dir : mainDirs) {
            if (Files.isDirectory(dir.resolve("res"))) cmd.addAll(List.of("-S", dir.resolve("res").toString()));
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        cmd.addAll(List.of("-I", frameworkRes, "-J", rDir.toString(), "--output-text-symbols", symbols.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's messages to the Maven log; a non-zero exit stops the build before
        // any library R is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // R.txt is the text symbol file written into the symbols directory by
        // --output-text-symbols.
        writeLibraryRs(mainDirs, symbols.resolve("R.txt"), rDir);
    }

    static List<Path> list(Path file) throws IOException {
        if (!Files.exists(file)) return List.of();
        String text = Files.readString(file).trim();
        if (text.isEmpty()) return List.of();
        // Entries are split on the platform path separator, ':' on Unix and ';' on Windows,
        // matching how the dependency plugin joins class paths.
        return Arrays.stream(text.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    /** group_artifact_version, read from the local repository's layout. */
    static String name(Path aar) {
        // Backslashes are turned into slashes so Windows paths split the same way.
        String s = aar.toString().replace('\\', '/');
        int i = s.indexOf("/repository/");
        String rel = i >= 0 ? s.substring(i + "/repository/".length()) : s;
        String[] parts = rel.split("/");
        int n = parts.length;
        // Example: .../repository/org/example/lib/2/lib-2.aar gives rel
        // org/example/lib/2/lib-2.aar with n = 5, group = org.example, and the name
        // org.example_lib_2. A path with fewer than three segments throws.
        String group = String.join(".", Arrays.copyOfRange(parts, 0, Math.max(0, n - 3)));
        return group + "_" + parts[n - 3] + "_" + parts[n - 2];
    }

    static void unzip(Path zip, Path dir) throws IOException {
        // The old tree is removed so entries absent from a newer archive do not survive.
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                // After normalize, a name such as ../x resolves outside dir and is skipped rather
                // than written.
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void unzipClasses(Path jar, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Directory entries need no copy because createDirectories makes parents. META-INF
                // files and module-info classes are not copied.
                if (e.isDirectory() || n.startsWith("META-INF/") || n.endsWith("module-info.class")) continue;
                Path out = dir.resolve(n).normalize();
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Rewrites the three aapt2 constructs that aapt v1 rejects, in the unpacked copy only. */
    static void patchRes(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // DOTALL lets a styleable body span lines; the lazy .*? stops at the first closing tag, so
        // each styleable is handled on its own.
        Pattern styleable = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
        // Only attr tags named android:... inside a styleable lose their format attribute; other
        // attrs are left as written.
        Pattern androidAttr = Pattern.compile("<attr\\s[^>]*name=\"android:[^>]*>");
        for (Path f : files) {
            String text = Files.readString(f, StandardCharsets.UTF_8), orig = text;
            String folder = f.getParent().getFileName().toString();
            // values, values-v21 and similar folders hold value XML; every other folder, such as
            // layout, gets @id/ references turned into @+id/ so the id is declared where it is
            // used.
            if (folder.startsWith("values")) {
                text = text.replaceAll("<id name=", "<item type=\"id\" name=");
                Matcher m = styleable.matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    Matcher a = androidAttr.matcher(m.group(2));
                    StringBuilder body = new StringBuilder();
                    while (a.find()) {
                        // quoteReplacement keeps any $ or \ in the resource text from being read
                        // as group references.
                        a.appendReplacement(body, Matcher.quoteReplacement(a.group().replaceAll("\\sformat=\"[^\"]*\"", "")));
                    }
                    a.appendTail(body);
                    m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
                }
                m.appendTail(sb);
                text = sb.toString();
            } else {
                text = text.replace("\"@id/", "\"@+id/");
            }
            // Only changed files are rewritten, so unchanged files keep their timestamps.
            if (!text.equals(orig)) Files.writeString(f, text, StandardCharsets.UTF_8);
        }
    }

    /** One R per library package, holding that library's symbols with the ids of the app's R.txt. */
    static void writeLibraryRs(List<Path> dirs, Path appRTxt, Path rDir) throws IOException {
        // Each R.txt line is type, class, name and value, e.g. int string app_name 0x7f0f001b
        // gives key "string app_name" and value "int 0x7f0f001b". The limit of 4 keeps an int[]
        // value such as "{ 0x1, 0x2 }" whole.
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(appRTxt)) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) ids.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        Map<String, TreeMap<String, TreeSet<String>>> packages = new TreeMap<>();
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        for (Path dir : dirs) {
            Path rTxt = dir.resolve("R.txt"), manifest = dir.resolve("AndroidManifest.xml");
            if (!Files.exists(rTxt) || !Files.exists(manifest)) continue;
            Matcher m = pkg.matcher(Files.readString(manifest));
            // The app's own package is skipped because aapt -J already wrote its R. Libraries that
            // declare the same package share one map and so one R.
            if (!m.find() || m.group(1).equals("com.priderio.shequ")) continue;
            TreeMap<String, TreeSet<String>> types = packages.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String line : Files.readAllLines(rTxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 3) continue;
                String v = ids.get(f[1] + " " + f[2]);
                // A library symbol that is absent from the app's R.txt gets no field, so the
                // library R holds only ids that aapt actually assigned.
                if (v == null) continue;
                String[] tv = v.split(" ", 2);
                // An int[] value is already a brace list, which is a valid Java array initializer;
                // other values are hex ints. The fields are static but not final.
                String decl = "int[]".equals(tv[0])
                        ? "public static int[] " + f[2] + " = " + tv[1] + ";"
                        : "public static int " + f[2] + " = " + tv[1] + ";";
                // TreeMap and TreeSet give sorted, stable output, and an identical declaration
                // from two libraries in one package is kept once.
                types.computeIfAbsent(f[1], k -> new TreeSet<>()).add(decl);
            }
        }
        for (Map.Entry<String, TreeMap<String, TreeSet<String>>> e : packages.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeSet<String>> t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String d : t.getValue()) sb.append("    ").append(d).append('\n');
                sb.append("  }\n");
            }
            sb.append("}\n");
            // The file path mirrors the package, e.g. a.b.c goes to a/b/c/R.java under the
            // generated R directory.
            Path out = rDir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString(), StandardCharsets.UTF_8);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parents, so each directory is empty when it
            // is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
