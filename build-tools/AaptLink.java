/*
 * Builds the Android resource bundle and R classes that a JVM test run needs. Every exploded
 * library directory with a manifest contributes its package name, and its res tree after a
 * compatibility rewrite, to one aapt package command alongside the app's manifest and resources.
 * The R sources that aapt writes are then compiled with the in-process javac, and a properties
 * file is written that points at the manifest, resource APK, assets directory and app package.
 * main drives the whole sequence, with copyRes and deleteTree as its file helpers.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.tools.*;

/** Usage: java AaptLink.java <aars-exploded dir> <android.jar or framework-res.apk for -I> <app package>
 *                            <work dir> <classes out dir> <test_config.properties out dir> <app manifest> <app res dir>
 *  Links the resources of every exploded AAR into one resource APK with Debian's aapt (v1),
 *  generates R.java for the app package and every AAR package (--extra-packages), compiles
 *  them into the classes dir, and writes com/android/tools/test_config.properties for Robolectric. */
public class AaptLink {
    public static void main(String[] a) throws Exception {
        // Arguments are positional, so fewer than eight throws before any work starts. The work
        // dir and manifest are made absolute because they are passed to the aapt process and
        // written into the properties file.
        Path exploded = Paths.get(a[0]), androidJar = Paths.get(a[1]);
        String appPkg = a[2];
        Path work = Paths.get(a[3]).toAbsolutePath(), classes = Paths.get(a[4]), cfgRoot = Paths.get(a[5]);
        Path appManifest = Paths.get(a[6]).toAbsolutePath(), appRes = Paths.get(a[7]);
        String aapt = "aapt";
        Files.createDirectories(work);
        // This is cleared on each run because copyRes only adds or overwrites files, so a resource
        // deleted from a library would otherwise stay in its copy.
        deleteTree(work.resolve("res"));
        // Takes the first package attribute inside the manifest tag, so package="a.b" yields a.b.
        // The whitespace required before it stops longer attribute names that merely end in
        // package from matching.
        Pattern pkgRe = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL);
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "--non-constant-id", "-I", androidJar.toString()));
        // The set is sorted and de-duplicated, so libraries that share a package add it to
        // --extra-packages once and in a stable order.
        Set<String> pkgs = new TreeSet<>();
        // The app's res dir is added before any library dir, because aapt gives the first -S
        // directory precedence when a resource is defined twice.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toAbsolutePath().toString()); }
        List<Path> dirs;
        try (Stream<Path> s = Files.list(exploded)) { dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        for (Path d : dirs) {
            Path man = d.resolve("AndroidManifest.xml");
            if (!Files.exists(man)) continue;
            Matcher m = pkgRe.matcher(Files.readString(man, StandardCharsets.UTF_8));
            if (!m.find()) { System.err.println("AaptLink: no package in " + man); continue; }
            Path res = d.resolve("res");
            Path rtxt = d.resolve("R.txt");
            boolean hasRes = Files.isDirectory(res);
            boolean hasR = Files.exists(rtxt) && Files.size(rtxt) > 0;
            // Each library is copied into a subdirectory named after its exploded directory, so
            // one copy never overwrites another.
            if (hasRes) { cmd.add("-S"); cmd.add(copyRes(res, work.resolve("res").resolve(d.getFileName())).toString()); }
            // An empty R.txt counts as having no symbols, so a library with neither res nor
            // symbols gets no R class.
            if (hasRes || hasR) pkgs.add(m.group(1));
        }
        // The app package's R comes from the -M manifest, so it is kept out of the extra packages.
        pkgs.remove(appPkg);
        Path manifest = appManifest;
        Path gen = work.resolve("r-src"), apk = work.resolve("resources.ap_"), assets = work.resolve("assets");
        deleteTree(gen); Files.createDirectories(gen); Files.createDirectories(assets);
        cmd.addAll(List.of("-M", manifest.toString(), "-F", apk.toString(), "-J", gen.toString(),
                "--extra-packages", String.join(":", pkgs)));
        // Error output is merged into stdout and read to the end before waitFor, so aapt cannot
        // stall on a full pipe. The log is written whether or not aapt succeeds.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String outp = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        Files.writeString(work.resolve("aapt.log"), String.join(" ", cmd) + "\n" + outp);
        if (rc != 0) { System.err.println(outp); throw new IllegalStateException("aapt failed rc=" + rc + " (see " + work.resolve("aapt.log") + ")"); }
        List<File> rFiles;
        try (Stream<Path> s = Files.walk(gen)) { rFiles = s.filter(f -> f.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList()); }
        JavaCompiler jc = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = jc.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            Files.createDirectories(classes);
            // With no diagnostic listener, javac reports errors on stderr, and any failure stops
            // the run before the properties file is written.
            boolean ok = jc.getTask(null, fm, null, List.of("-d", classes.toString(), "--release", "17", "-nowarn"), null,
                    fm.getJavaFileObjectsFromFiles(rFiles)).call();
            if (!ok) throw new IllegalStateException("javac of R classes failed");
        }
        Path cfg = cfgRoot.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=" + appPkg + "\n");
        System.out.println("AaptLink: " + pkgs.size() + " library packages, " + rFiles.size() + " R classes, apk " + apk);
    }
    /**
     * This alternation is spliced into both removal patterns in copyRes.
     * windowSplashScreen[A-Za-z]* covers every attribute with that prefix, and only item elements
     * whose body holds no nested tag are removed.
     */
    static final String NEWER_ATTRS = "lStar|windowSplashScreen[A-Za-z]*|windowLayoutInDisplayCutoutMode";
    /** Copies a res/ tree, rewriting aapt2-only syntax that aapt v1 rejects. */
    static Path copyRes(Path src, Path dst) throws IOException {
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.collect(Collectors.toList())) {
                Path t = dst.resolve(src.relativize(f).toString());
                if (Files.isDirectory(f)) { Files.createDirectories(t); continue; }
                // Only XML files directly inside values or values-* directories, such as
                // values-v21/styles.xml, are rewritten; all other files are copied byte for byte.
                if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                    String x = Files.readString(f, StandardCharsets.UTF_8);
                    // For example, <id name="foo"/> becomes <item type="id" name="foo"/>, while an
                    // id element written with a closing tag is left as it is.
                    x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    // Debian's framework-res.apk is API 29: drop uses of the newer framework attributes it lacks
                    x = x.replaceAll("<item name=\"android:(" + NEWER_ATTRS + ")\"[^>]*>[^<]*</item>", "")
                         .replaceAll("<attr name=\"android:(" + NEWER_ATTRS + ")\"\\s*/>", "");
                    Files.writeString(t, x, StandardCharsets.UTF_8);
                } else {
                    Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return dst;
    }
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Sorting in reverse puts every child before its parent directory, so each directory is
        // already empty when it is deleted.
        try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
    }
}
