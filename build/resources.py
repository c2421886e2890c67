#!/usr/bin/env python3
"""Turns the AAR libraries and the app's resources into what javac and Robolectric need.

Run by Maven (generate-sources) after target/aar/{main,all} and target/jetifier are filled:
1. Each AAR is unpacked to target/aar-unpacked; those built against the old support library are
   first rewritten to androidx by Jetifier (build/Jetify.java). Their classes go to target/classes
   (target/test-classes for the AARs only the tests need), without the libraries' own R classes.
2. Library values that Debian's aapt v1 refuses are patched in the unpacked copies.
3. aapt compiles the manifest, src/main/res, src/main/assets and every library's res into
   target/resources.ap_ and the app's R; each library package gets an R with just the names of its
   own R.txt, taking the ids from the app's symbol table.
4. com/android/tools/test_config.properties tells Robolectric where the resources are.
"""
import os
import re
import shutil
import subprocess
import zipfile

TARGET = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.pelrorio.namechild"
# Libraries compiled against android.support.*: SmartRefreshLayout, swipy, CircleProgressBar,
# ButterKnife.
JETIFY = ("io.github.scwang90.", "com.github.orangegangsters.", "com.lsjwzh.", "com.jakewharton.")


def unpack(aar, into, classes):
    name = os.path.basename(aar)[:-len(".aar")]
    if name.startswith(JETIFY):
        jetified = os.path.join(TARGET, "aar-jetified", name + ".aar")
        os.makedirs(os.path.dirname(jetified), exist_ok=True)
        subprocess.run(["java", "-cp", os.path.join(TARGET, "jetifier", "*"), "build/Jetify.java", aar, jetified],
                       check=True, stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
        aar = jetified
    with zipfile.ZipFile(aar) as z:
        z.extractall(into)
    jars = [os.path.join(into, "classes.jar")]
    libs = os.path.join(into, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for entry in z.namelist():
                base = os.path.basename(entry)
                if entry.endswith("/") or base == "R.class" or base.startswith("R$"):
                    continue
                z.extract(entry, classes)


def patch_values(res_dir, ids):
    """aapt v1 wants <item type="id"> and no format on android: attrs; collects @id/ uses."""
    for root, _, files in os.walk(res_dir):
        for f in files:
            if not f.endswith(".xml"):
                continue
            path = os.path.join(root, f)
            with open(path, encoding="utf-8") as fh:
                text = fh.read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'(<attr[^>]*?)\s+format="[^"]*"([^>]*name="android:)', r'\1\2', new)
            new = re.sub(r'(<attr[^>]*name="android:[^"]*")\s+format="[^"]*"', r'\1', new)
            ids.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', new))
            if new != text:
                with open(path, "w", encoding="utf-8") as fh:
                    fh.write(new)


def read_symbols(path):
    symbols = {}
    with open(path, encoding="utf-8") as fh:
        for line in fh:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, names, symbols, out_dir):
    by_type = {}
    for res_type, name in names:
        if (res_type, name) in symbols:
            by_type.setdefault(res_type, []).append(name)
    lines = ["package %s;" % package, "", "public final class R {"]
    for res_type in sorted(by_type):
        lines.append("    public static final class %s {" % res_type)
        for name in sorted(set(by_type[res_type])):
            java_type, value = symbols[(res_type, name)]
            if java_type == "int[]":
                value = "new int[] " + value
            lines.append("        public static %s %s = %s;" % (java_type, name, value))
        lines.append("    }")
    lines.append("}")
    path = os.path.join(out_dir, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as fh:
        fh.write("\n".join(lines) + "\n")


def main():
    unpacked = os.path.join(TARGET, "aar-unpacked")
    shutil.rmtree(unpacked, ignore_errors=True)
    main_aars = set(os.listdir(os.path.join(TARGET, "aar", "main")))
    libraries = []
    for aar in sorted(os.listdir(os.path.join(TARGET, "aar", "all"))):
        into = os.path.join(unpacked, aar[:-len(".aar")])
        classes = os.path.join(TARGET, "classes" if aar in main_aars else "test-classes")
        unpack(os.path.join(TARGET, "aar", "all", aar), into, classes)
        libraries.append(into)

    ids = set()
    res_dirs = []
    for lib in libraries:
        res = os.path.join(lib, "res")
        if os.path.isdir(res) and os.listdir(res):
            patch_values(res, ids)
            res_dirs.append(res)
    # Library layouts that use @id/x before any @+id/x: declare every such id first.
    extra = os.path.join(TARGET, "aar-ids", "values")
    os.makedirs(extra, exist_ok=True)
    with open(os.path.join(extra, "ids.xml"), "w", encoding="utf-8") as fh:
        fh.write("<resources>\n%s</resources>\n"
                 % "".join('    <item type="id" name="%s"/>\n' % i for i in sorted(ids)))

    r_dir = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK,
               "-J", r_dir, "-F", os.path.join(TARGET, "resources.ap_"),
               "--output-text-symbols", TARGET, "-S", "src/main/res"]
    for res in res_dirs + [os.path.dirname(extra)]:
        command += ["-S", res]
    if os.path.isdir("src/main/assets"):
        command += ["-A", "src/main/assets"]
    subprocess.run(command, check=True)

    symbols = read_symbols(os.path.join(TARGET, "R.txt"))
    packages = {}
    for lib in libraries:
        r_txt = os.path.join(lib, "R.txt")
        manifest = os.path.join(lib, "AndroidManifest.xml")
        if not os.path.exists(r_txt) or not os.path.exists(manifest):
            continue
        with open(manifest, encoding="utf-8") as fh:
            package = re.search(r'package="([^"]+)"', fh.read()).group(1)
        packages.setdefault(package, set()).update(read_symbols(r_txt).keys())
    for package, names in packages.items():
        if package != APP_PACKAGE:
            write_r(package, names, symbols, r_dir)

    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as fh:
        fh.write("android_resource_apk=%s\n" % os.path.abspath(os.path.join(TARGET, "resources.ap_")))
        fh.write("android_merged_manifest=%s\n" % os.path.abspath("src/main/AndroidManifest.xml"))
        fh.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
