#!/usr/bin/env python3
"""Build step (phase initialize): unpack the AARs' classes into target/classes and compile
the app's and the libraries' resources with Debian's aapt into target/resources.ap_,
with an R.java for every library package under target/generated-sources/r.
aapt links against Debian's framework-res.apk (API 29): it cannot read android-all's resources.
Usage: android-res.py <target dir>"""
import os, sys, zipfile, glob, shutil, io

target = sys.argv[1]
aars = sorted(glob.glob(os.path.join(target, "aar-files", "*.aar")))
classes = os.path.join(target, "classes")
unpacked = os.path.join(target, "aar")
os.makedirs(classes, exist_ok=True)


def unjar(data, dest):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for n in jar.namelist():
            if n.endswith("/") or n.startswith("META-INF/versions/"):
                continue
            if n.startswith("META-INF/") and not n.endswith(".kotlin_module"):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(n))


for aar in aars:
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(unpacked, name)
    if os.path.isdir(dest):
        continue
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
        if os.path.exists(jar):
            unjar(open(jar, "rb").read(), classes)
print("android-res: %d AARs unpacked" % len(aars))

# ---- resources ----
import re, subprocess
base = os.path.dirname(target)
framework = "/usr/share/android-framework-res/framework-res.apk"
lib_res = os.path.join(target, "res-lib")
flat = os.path.join(target, "res-flat")
gen = os.path.join(target, "generated-sources", "r")
apk = os.path.join(target, "resources.ap_")

# framework names of API 29, the framework aapt links against
dump = subprocess.run(["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout
fw = set(re.findall(r"spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+)", dump))

locale = re.compile(r"^[a-z]+-(b\+[a-zA-Z0-9+]+|[a-z]{2,3}(-r[A-Z]{2})?)(-.*)?$")
qualifier = re.compile(r"^(v\d+|sw\d+dp|w\d+dp|h\d+dp|land|port|night|large|small|xlarge|watch|ldrtl|ldltr|anydpi|x*hdpi|mdpi|ldpi)$")
macros = {}
for f in glob.glob(os.path.join(unpacked, "*", "res", "values*", "*.xml")):
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()))


def fix(t):
    # aapt here knows no <macro>: inline them
    if "<macro" in t or "@macro/" in t:
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", t)
        for _ in range(10):
            t = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], t)
    # framework names newer than API 29: neutral values, renamed styleable attrs, dropped items
    t = re.sub(r"@android:(color|dimen)/([A-Za-z0-9_]+)", lambda m: m.group(0) if m.group(1) + "/" + m.group(2) in fw
               else ("#ff808080" if m.group(1) == "color" else "0dp"), t)
    t = re.sub(r'<attr name="android:([A-Za-z0-9_]+)"\s*(format="[^"]*")?\s*/>', lambda m: m.group(0) if "attr/" + m.group(1) in fw
               else '<attr name="android_%s" format="float|reference|dimension|color|boolean|integer|string"/>' % m.group(1), t)
    t = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*</item>', lambda m: m.group(0) if "attr/" + m.group(1) in fw else "", t)
    t = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"', lambda m: m.group(0) if "attr/" + m.group(1) in fw else "", t)
    return t


os.makedirs(flat, exist_ok=True)
packages = []
flats = []
for aar in aars:
    name = os.path.basename(aar)[:-4]
    res = os.path.join(unpacked, name, "res")
    packages += re.findall(r'package="([^"]+)"', open(os.path.join(unpacked, name, "AndroidManifest.xml")).read())[:1]
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    out = os.path.join(flat, name + ".zip")
    flats.append(out)
    if os.path.exists(out):
        continue
    d = os.path.join(lib_res, name)
    for sub in os.listdir(res):
        m = locale.match(sub)
        if m and not qualifier.match(m.group(1)):
            continue  # translations: the default strings serve
        os.makedirs(os.path.join(d, sub), exist_ok=True)
        for f in os.listdir(os.path.join(res, sub)):
            p = os.path.join(res, sub, f)
            if f.endswith(".xml"):
                open(os.path.join(d, sub, f), "w", encoding="utf-8").write(fix(open(p, encoding="utf-8").read()))
            else:
                shutil.copy(p, os.path.join(d, sub, f))
    subprocess.run(["aapt2", "compile", "--dir", d, "-o", out], check=True)

# the app's resources keep the numbers of the committed R.java
r_java = open(os.path.join(base, "src/main/java/com/lanmedex/arclauncher/R.java")).read()
stable = os.path.join(target, "stable-ids.txt")
with open(stable, "w") as s:
    for cls, body in re.findall(r"public static final class (\w+) \{(.*?)\n    \}", r_java, re.S):
        if cls != "styleable":
            for name, value in re.findall(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+);", body):
                s.write("com.lanmedex.arclauncher:%s/%s = %s\n" % (cls, name, value))
app_flat = os.path.join(target, "res-app.zip")
subprocess.run(["aapt2", "compile", "--dir", os.path.join(base, "src/main/res"), "-o", app_flat], check=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ["aapt2", "link", "-I", framework, "--manifest", os.path.join(base, "src/main/AndroidManifest.xml"),
       "-o", apk, "--auto-add-overlay", "--java", gen, "--non-final-ids", "--stable-ids", stable,
       "--extra-packages", ":".join(sorted(set(packages)))]
for f in flats + [app_flat]:
    cmd += ["-R", f]
subprocess.run(cmd, check=True)
os.remove(os.path.join(gen, "com/lanmedex/arclauncher/R.java"))  # the committed R.java stays
print("android-res: %s written" % apk)
