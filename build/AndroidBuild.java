/*
 * The Android part of the Maven build, run by exec-maven-plugin in generate-sources (there is no Gradle or Android
 * SDK here). It
 *  1. copies the app sources (src/main/java and the stand-ins of stubs/java) to target/app-src, less the pom's
 *     exclusion list, so that kotlinc, kapt and javac all compile the same set;
 *  2. unpacks every AAR that maven-dependency-plugin copied: classes.jar and libs/*.jar into target/classes (test
 *     AARs into target/test-classes), which Maven puts on the class paths;
 *  3. rewrites each library's res/ into a form that Debian's aapt v1 accepts, runs aapt over the app's and the
 *     libraries' resources (app first, so it wins) and writes the app's R, one R per library package and the
 *     resource APK that Robolectric reads.
 * Arguments: basedir, build directory, framework-res.apk, the exclusion globs (comma separated), app R packages.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AndroidBuild {

    private static Path base;
    private static Path target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        String frameworkRes = args[2];
        String excludes = args.length > 3 ? args[3] : "";
        String appPackages = args.length > 4 ? args[4] : "";

        copySources(excludes);

        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        deleteTree(classes);
        deleteTree(testClasses);
        List<Library> libraries = new ArrayList<>();
        for (String scope : new String[] {"main", "test"}) {
            Path dir = target.resolve("aars").resolve(scope);
            if (!Files.isDirectory(dir)) {
                continue;
            }
            try (Stream<Path> aars = Files.list(dir)) {
                for (Path aar : aars.sorted().toList()) {
                    if (scope.equals("test") && Files.exists(target.resolve("aars/main").resolve(aar.getFileName()))) {
                        continue;
                    }
                    Library library = unpack(aar);
                    linkTree(library.classes, scope.equals("main") ? classes : testClasses);
                    if (scope.equals("main")) {
                        libraries.add(library);
                    }
                }
            }
        }
        runAapt(frameworkRes, libraries, appPackages);
    }

    /** Copies src/main/java and stubs/java to target/app-src, leaving out the files that match an exclusion glob. */
    private static void copySources(String excludes) throws IOException {
        List<PathMatcher> matchers = new ArrayList<>();
        for (String glob : excludes.split("[,\\s]+")) {
            if (!glob.isBlank()) {
                matchers.add(FileSystems.getDefault().getPathMatcher("glob:" + glob.trim()));
            }
        }
        Path out = target.resolve("app-src");
        deleteTree(out);
        for (Path root : new Path[] {base.resolve("src/main/java"), base.resolve("stubs/java")}) {
            if (!Files.isDirectory(root)) {
                continue;
            }
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(Files::isRegularFile).toList()) {
                    Path relative = root.relativize(file);
                    if (matchers.stream().anyMatch(m -> m.matches(relative))) {
                        continue;
                    }
                    Path copy = out.resolve(relative.toString());
                    Files.createDirectories(copy.getParent());
                    Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** One unpacked AAR: its classes, its prepared res/ (or null), its package and its R.txt. */
    private record Library(String name, Path classes, Path res, String packageName, Path rTxt) {
    }

    private static Library unpack(Path aar) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aar-cache").resolve(name);
        Path done = dir.resolve(".done");
        if (!Files.exists(done)) {
            deleteTree(dir);
            Path raw = dir.resolve("raw");
            unzip(aar, raw);
            Path classes = dir.resolve("classes");
            Files.createDirectories(classes);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(raw.resolve("classes.jar"))) {
                jars.add(raw.resolve("classes.jar"));
            }
            if (Files.isDirectory(raw.resolve("libs"))) {
                try (Stream<Path> libs = Files.list(raw.resolve("libs"))) {
                    libs.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                unzip(jar, classes);
            }
            deleteTree(classes.resolve("META-INF/versions"));
            if (Files.isDirectory(raw.resolve("res"))) {
                prepareRes(raw.resolve("res"), dir.resolve("res"));
            }
            Files.writeString(done, "");
        }
        String packageName = null;
        Path manifest = dir.resolve("raw/AndroidManifest.xml");
        if (Files.exists(manifest)) {
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (m.find()) {
                packageName = m.group(1);
            }
        }
        Path res = dir.resolve("res");
        Path rTxt = dir.resolve("raw/R.txt");
        return new Library(name, dir.resolve("classes"), Files.isDirectory(res) ? res : null, packageName,
                Files.exists(rTxt) ? rTxt : null);
    }

    /** Copies a library's res/ with the rewrites that aapt v1 needs. */
    private static void prepareRes(Path from, Path to) throws IOException {
        Map<String, String> macros = new TreeMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : files.filter(p -> p.toString().endsWith(".xml")).toList()) {
                Matcher m = macro.matcher(Files.readString(file));
                while (m.find()) {
                    macros.put(m.group(1), m.group(2).trim());
                }
            }
        }
        Pattern apiQualifier = Pattern.compile("-v(\\d+)(-|$)");
        try (Stream<Path> dirs = Files.list(from)) {
            for (Path folder : dirs.toList()) {
                String folderName = folder.getFileName().toString();
                Matcher api = apiQualifier.matcher(folderName);
                if (api.find() && Integer.parseInt(api.group(1)) >= 30) {
                    continue;
                }
                try (Stream<Path> files = Files.list(folder)) {
                    for (Path file : files.toList()) {
                        Path out = to.resolve(folderName).resolve(file.getFileName().toString());
                        Files.createDirectories(out.getParent());
                        if (!file.toString().endsWith(".xml")) {
                            Files.copy(file, out, StandardCopyOption.REPLACE_EXISTING);
                            continue;
                        }
                        String xml = Files.readString(file);
                        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                        xml = xml.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
                        for (Map.Entry<String, String> e : macros.entrySet()) {
                            xml = xml.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
                            xml = xml.replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
                        }
                        Matcher attr = Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>").matcher(xml);
                        StringBuilder kept = new StringBuilder();
                        while (attr.find()) {
                            attr.appendReplacement(kept, Matcher.quoteReplacement(
                                    attr.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
                        }
                        xml = attr.appendTail(kept).toString();
                        xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                                "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                        if (folderName.startsWith("layout")) {
                            xml = xml.replace("\"@id/", "\"@+id/");
                        }
                        Files.writeString(out, xml);
                    }
                }
            }
        }
    }

    private static void runAapt(String frameworkRes, List<Library> libraries, String appPackages) throws Exception {
        Path extra = frameworkExtra();
        Path rSrc = target.resolve("generated-sources/r");
        Path symbols = target.resolve("r-txt");
        deleteTree(rSrc);
        deleteTree(symbols);
        Files.createDirectories(rSrc);
        Files.createDirectories(symbols);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes, "-I", extra.toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Library library : libraries) {
            if (library.res != null) {
                cmd.add("-S");
                cmd.add(library.res.toString());
            }
        }
        if (!appPackages.isBlank()) {
            cmd.add("--extra-packages");
            cmd.add(appPackages.trim().replaceAll("[,\\s]+", ":"));
        }
        cmd.addAll(List.of("-J", rSrc.toString(), "--output-text-symbols", symbols.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        run(cmd);

        // R.txt of the merged table: "int type name value" and "int[] styleable name { ... }".
        Map<String, String> merged = new LinkedHashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) {
                merged.put(parts[1] + " " + parts[2], parts[3]);
            }
        }
        // One R per library package, with the symbols of its own R.txt and the merged values.
        Map<String, TreeSet<String>> byPackage = new TreeMap<>();
        for (Library library : libraries) {
            if (library.packageName == null || library.rTxt == null) {
                continue;
            }
            for (String line : Files.readAllLines(library.rTxt)) {
                String[] parts = line.split(" ", 4);
                if (parts.length == 4) {
                    byPackage.computeIfAbsent(library.packageName, k -> new TreeSet<>())
                            .add(parts[0] + " " + parts[1] + " " + parts[2] + " " + parts[3]);
                }
            }
        }
        for (Map.Entry<String, TreeSet<String>> e : byPackage.entrySet()) {
            String pkg = e.getKey();
            Path given = base.resolve("src/main/java").resolve(pkg.replace('.', '/')).resolve("R.java");
            Path generated = rSrc.resolve(pkg.replace('.', '/')).resolve("R.java");
            if (Files.exists(given) || Files.exists(generated)) {
                continue;
            }
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : e.getValue()) {
                String[] parts = line.split(" ", 4);
                String key = parts[1] + " " + parts[2];
                String value = merged.getOrDefault(key, parts[0].equals("int[]") ? "{ }" : "0");
                types.computeIfAbsent(parts[1], k -> new StringBuilder())
                        .append("        public static ").append(parts[0]).append(' ').append(parts[2])
                        .append(" = ").append(value).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> type : types.entrySet()) {
                java.append("    public static final class ").append(type.getKey()).append(" {\n")
                        .append(type.getValue()).append("    }\n");
            }
            java.append("}\n");
            Files.createDirectories(generated.getParent());
            Files.writeString(generated, java.toString());
        }
    }

    /** API 29's framework-res lacks android:lStar (API 31), which androidx core uses: a tiny APK declares it. */
    private static Path frameworkExtra() throws Exception {
        Path dir = target.resolve("framework-extra");
        Path apk = dir.resolve("framework-extra.apk");
        if (Files.exists(apk)) {
            return apk;
        }
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), "<resources>\n"
                + "    <attr name=\"lStar\" format=\"float\"/>\n"
                + "    <public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/>\n</resources>\n");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    private static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
        }
    }

    private static void unzip(Path zip, Path to) throws IOException {
        try (InputStream in = Files.newInputStream(zip); ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to) || e.isDirectory()) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Hard-links every file of a tree into another (the first library to bring a class wins). */
    private static void linkTree(Path from, Path to) throws IOException {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                Path out = to.resolve(from.relativize(file).toString());
                if (Files.exists(out)) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                Files.createLink(out, file);
            }
        }
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path p : files.sorted(Comparator.reverseOrder()).toList()) {
                Files.delete(p);
            }
        }
    }
}
