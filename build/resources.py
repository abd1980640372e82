#!/usr/bin/env python3
"""Build step: puts AAR classes on the class path, prepares every AAR's res for Debian's aapt 1,
builds the resource APK with R for the app and each library package, and writes Robolectric's
test_config.properties. Run by the pom in generate-sources: resources.py BASEDIR TARGET."""
import os, re, shutil, subprocess, sys, zipfile

base, target = sys.argv[1], sys.argv[2]
aars = os.path.join(target, "aars")
classes = os.path.join(target, "classes")
rgen = os.path.join(target, "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
os.makedirs(classes, exist_ok=True)


def unzip_classes(jar):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith(".class") or (not n.endswith("/") and not n.startswith("META-INF/")):
                z.extract(n, classes)
            elif n.startswith("META-INF/") and n.endswith(".kotlin_module"):
                z.extract(n, classes)


def preprocess(src, dst):
    """Copies an AAR's res, rewriting what aapt 1 can't read."""
    for root, _, files in os.walk(src):
        for f in files:
            s = os.path.join(root, f)
            d = os.path.join(dst, os.path.relpath(s, src))
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            folder = os.path.basename(root)
            if folder.startswith("values"):
                text = re.sub(r"<id name=", '<item type="id" name=', text)
                text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)
                text = re.sub(r'<attr name="android:lStar"\s*/>', "", text)
                text = re.sub(r"<macro[^>]*>.*?</macro>", "", text, flags=re.S)
                text = re.sub(r"<declare-styleable.*?</declare-styleable>", fix_styleable, text, flags=re.S)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(d, "w", encoding="utf-8").write(text)


def fix_styleable(m):
    seen, out = set(), []
    for line in m.group(0).split("\n"):
        a = re.search(r'<attr\b[^>]*?\bname="([^"]+)"', line)
        if a:
            if a.group(1) in seen and line.strip().endswith("/>"):
                continue
            seen.add(a.group(1))
            if a.group(1).startswith("android:"):
                line = re.sub(r'\s+format="[^"]*"', "", line)
        out.append(line)
    return "\n".join(out)


current = {f[:-4] for f in os.listdir(os.path.join(target, "aar-files")) if f.endswith(".aar")}
for gone in set(os.listdir(aars) if os.path.isdir(aars) else []) - current:  # a version no longer asked for
    shutil.rmtree(os.path.join(aars, gone))
    shutil.rmtree(os.path.join(target, "res-aapt", gone), ignore_errors=True)
for f in sorted(os.listdir(os.path.join(target, "aar-files"))):
    if f.endswith(".aar") and not os.path.isdir(os.path.join(aars, f[:-4])):
        zipfile.ZipFile(os.path.join(target, "aar-files", f)).extractall(os.path.join(aars, f[:-4]))

libs = []
for name in sorted(current):
    d = os.path.join(aars, name)
    if os.path.isfile(os.path.join(d, "classes.jar")):
        unzip_classes(os.path.join(d, "classes.jar"))
    for jar in sorted(os.listdir(os.path.join(d, "libs"))) if os.path.isdir(os.path.join(d, "libs")) else []:
        unzip_classes(os.path.join(d, "libs", jar))
    manifest = os.path.join(d, "AndroidManifest.xml")
    res = os.path.join(d, "res")
    if not os.path.isfile(manifest):
        continue
    pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    if os.path.isdir(res) and os.listdir(res):
        out = os.path.join(target, "res-aapt", name)
        if not os.path.isdir(out):
            preprocess(res, out)
        libs.append((pkg, out))
    else:
        libs.append((pkg, None))

apk = os.path.join(target, "resources.ap_")
shutil.rmtree(rgen, ignore_errors=True)
os.makedirs(rgen)
cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
       "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
       "-F", apk, "-J", rgen, "-S", os.path.join(base, "src/main/res")]
for _, r in libs:
    if r:
        cmd += ["-S", r]
subprocess.run(cmd, check=True)

# this aapt writes one R.java, flat: the same table goes to the app and each library package
flat = open(os.path.join(rgen, "R.java"), encoding="utf-8").read()
os.remove(os.path.join(rgen, "R.java"))
for pkg in sorted({p for p, _ in libs} | {"com.dratedor.oversea.comic"}):
    d = os.path.join(rgen, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w", encoding="utf-8").write(re.sub(r"^package [\w.]+;", "package %s;" % pkg, flat, count=1, flags=re.M))

# core reads ColorStateListItem_android_lStar, whose attribute aapt 1 could not keep
for root, _, files in os.walk(rgen):
    for f in files:
        p = os.path.join(root, f)
        t = open(p, encoding="utf-8").read()
        m = re.search(r"public static final int ColorStateListItem_lStar\s*=\s*(\d+);", t)
        if m and "ColorStateListItem_android_lStar" not in t:
            t = t.replace(m.group(0), m.group(0) + "\n        public static final int ColorStateListItem_android_lStar=%s;" % m.group(1))
            open(p, "w", encoding="utf-8").write(t)

cfg = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, "test_config.properties"), "w") as fh:
    fh.write("android_resource_apk=%s\n" % apk)
    fh.write("android_merged_manifest=%s\n" % os.path.join(base, "src/main/AndroidManifest.xml"))
    fh.write("android_custom_package=com.dratedor.oversea.comic\n")
