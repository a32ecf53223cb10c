#!/usr/bin/env python3
"""Readies what Maven can't: run by pom.xml in the initialize phase as prepare.py BASEDIR OUT CLASSES.

1. Copies src/main/java to OUT/src, less the first-commit files listed in build/not-built.txt.
2. Unpacks the classes.jar (and libs/*.jar) of each AAR that pom.xml copied to OUT/aars into
   CLASSES (target/classes), which Maven puts on every class path: it resolves a system-scoped jar
   before any plug-in could make it. androidx.test's monitor goes to OUT/test-config (tests only).
3. Copies each AAR's res/ with the two rewrites Debian's aapt needs, then runs aapt over
   src/main/res and them: R for the app and each library package that has resources, and the
   resource apk that Robolectric loads through OUT/test-config/com/android/tools/test_config.properties.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "pl.seldetix.ralteria"


def copy_sources(base, out):
    listed = set()
    with open(os.path.join(base, "build", "not-built.txt")) as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith("#"):
                listed.add(line)
    src_root = os.path.join(base, "src", "main", "java")
    dest_root = os.path.join(out, "src")
    shutil.rmtree(dest_root, ignore_errors=True)
    for folder, _, files in os.walk(src_root):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), src_root)
            if rel in listed:
                continue
            dest = os.path.join(dest_root, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(os.path.join(folder, name), dest)


def newer(target, sources):
    if not os.path.exists(target):
        return False
    t = os.path.getmtime(target)
    return all(os.path.getmtime(s) <= t for s in sources)


def extract_jars(jar_datas, target):
    for data in jar_datas:
        with zipfile.ZipFile(data) as jar:
            jar.extractall(target)


def rewrite_res(xml):
    xml = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', xml)
    return re.sub(r'<attr\s+name="android:lStar"\s*/>', "", xml)


def unpack_aars(out, classes):
    import io
    aars = os.path.join(out, "aars")
    names = sorted(os.listdir(aars))
    paths = [os.path.join(aars, n) for n in names]
    main_stamp = os.path.join(classes, ".aar-classes")
    test_dir = os.path.join(out, "test-config")
    res_root = os.path.join(out, "res")
    packages_file = os.path.join(out, "packages.txt")
    if newer(main_stamp, paths) and newer(packages_file, paths):
        return [l for l in open(packages_file).read().split() if l]
    main, test, packages = [], [], []
    shutil.rmtree(res_root, ignore_errors=True)
    for name, path in zip(names, paths):
        if name.endswith(".jar"):
            main.append(path)
            continue
        stem = name[:-4]
        with zipfile.ZipFile(path) as aar:
            listing = aar.namelist()
            jars = [n for n in listing if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
            for j in jars:
                (test if stem.startswith("monitor-") else main).append(io.BytesIO(aar.read(j)))
            res = [n for n in listing if n.startswith("res/") and not n.endswith("/")]
            if res:
                for n in res:
                    dest = os.path.join(res_root, stem, n)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    data = aar.read(n)
                    if n.endswith(".xml"):
                        data = rewrite_res(data.decode("utf-8")).encode("utf-8")
                    with open(dest, "wb") as f:
                        f.write(data)
            r_txt = aar.read("R.txt").decode() if "R.txt" in listing else ""
            if r_txt.strip():
                manifest = aar.read("AndroidManifest.xml").decode("utf-8")
                packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    extract_jars(main, classes)
    extract_jars(test, test_dir)
    open(main_stamp, "w").close()
    with open(packages_file, "w") as f:
        f.write("\n".join(sorted(set(packages))) + "\n")
    return sorted(set(packages))


def run_aapt(base, out, packages):
    r_dir = os.path.join(out, "r")
    apk = os.path.join(out, "resources.ap_")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    res_root = os.path.join(out, "res")
    cmd = ["aapt", "package", "-f", "-m", "-J", r_dir, "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"),
           "-S", os.path.join(base, "src", "main", "res")]
    for stem in sorted(os.listdir(res_root)):
        cmd += ["-S", os.path.join(res_root, stem, "res")]
    cmd += ["--auto-add-overlay", "--extra-packages", ":".join(p for p in packages if p != APP_PACKAGE),
            "-I", FRAMEWORK, "-F", apk]
    subprocess.run(cmd, check=True)
    config = os.path.join(out, "test-config", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (
            os.path.join(base, "src", "main", "AndroidManifest.xml"), apk, APP_PACKAGE))


def main():
    base, out, classes = (os.path.abspath(a) for a in sys.argv[1:4])
    copy_sources(base, out)
    packages = unpack_aars(out, classes)
    run_aapt(base, out, packages)


if __name__ == "__main__":
    main()
