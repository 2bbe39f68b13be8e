#!/usr/bin/env python3
"""Android resources for the Maven build, run in generate-sources (see pom.xml).

1. Unpacks every AAR that maven-dependency-plugin copied to target/aars: its classes.jar (and libs/*.jar) into
   target/classes, its res/ for linking.
2. Compiles each res/ with Debian's aapt2 and links them with src/main/res (the app's res wins) against
   framework-res.apk into target/resources.ap_, with src/main/assets.
3. Writes the R classes to target/generated-sources/r: the app package and every former module package whose R the
   code imports get the whole table; each library gets the names of its own R.txt, with the linked ids.
4. Writes com/android/tools/test_config.properties for Robolectric.
"""
import hashlib
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "cn.talletia.bbs"
MODULE_PACKAGES = [
    "cn.talletia.home", "com.dorlenia.common", "com.dorlenia.user", "com.dorlenia.login", "com.dorlenia.active",
    "com.dorlenia.topic", "com.dorlenia.news", "com.dorlenia.live", "com.dorlenia.zplus", "com.norberex.edit",
    "com.norberex.reuse", "com.norberex.basecore", "com.norberex.thirdlibs", "com.norberex.preview",
    "com.luck.picture.lib",
]


# What Jetifier does in an Android build: library classes written against the Support Library call androidx.
JETIFY = {
    "android/support/v4/app/Fragment": "androidx/fragment/app/Fragment",
    "android/support/v4/app/ActivityCompat": "androidx/core/app/ActivityCompat",
    "android/support/v4/app/ActivityOptionsCompat": "androidx/core/app/ActivityOptionsCompat",
}
JETIFY_RE = re.compile(rb"(" + b"|".join(re.escape(k.encode()) for k in JETIFY) + rb")(?=[;$<]|$)")


def jetify(data):
    """Rewrites the class names of JETIFY in a class file's constant pool."""
    if b"android/support/v4/app/" not in data:
        return data
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = JETIFY_RE.sub(lambda m: JETIFY[m.group(1).decode()].encode(), data[pos + 3:pos + 3 + length])
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5,
                    19: 3, 20: 3}[tag]
            out.append(data[pos:pos + size])
            pos += size
            i += 1 if tag not in (5, 6) else 2
            continue
        i += 1
    out.append(data[pos:])
    return b"".join(out)


PROCESSOR = ("com/alibaba/arouter-compiler/1.5.2", "arouter-compiler-1.5.2.jar")
V4_FRAGMENT = b"android.support.v4.app.Fragment"


def jetify_processor():
    """Writes target/processor/arouter-compiler-1.5.2.jar: RouteProcessor names the Fragment base of @Route fragments
    by the Support Library's class name, which Jetifier rewrites to androidx's in an Android build."""
    repo = os.environ.get("M2_REPO") or os.path.join(os.path.expanduser("~"), ".m2", "repository")
    src = os.path.join(repo, PROCESSOR[0], PROCESSOR[1])
    out = os.path.join(TARGET, "processor", PROCESSOR[1])
    if os.path.exists(out) and os.path.getmtime(out) >= os.path.getmtime(src):
        return
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(out, "w", zipfile.ZIP_DEFLATED) as zout:
        for entry in zin.infolist():
            data = zin.read(entry)
            if entry.filename.endswith(".class") and V4_FRAGMENT in data:
                data = data.replace(struct.pack(">H", len(V4_FRAGMENT)) + V4_FRAGMENT,
                                    struct.pack(">H", len(b"androidx.fragment.app.Fragment")) + b"androidx.fragment.app.Fragment")
            zout.writestr(entry, data)


def run(cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(" ".join(cmd) + "\n" + result.stdout + result.stderr)
        sys.exit(1)


def unpack_aars():
    """Returns [(name, package, res dir or None, R.txt path or None)] for every AAR."""
    libs = []
    aars = os.path.join(TARGET, "aars")
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    for file in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not file.endswith(".aar"):
            continue
        name = file[:-4]
        out = os.path.join(TARGET, "aar", name)
        stamp = os.path.join(out, ".unpacked")
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(aars, file)) as aar:
                aar.extractall(out)
            jars = [os.path.join(out, "classes.jar")]
            libdir = os.path.join(out, "libs")
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            if not entry.startswith("META-INF/") and not entry.endswith("/"):
                                path = os.path.join(classes, entry)
                                os.makedirs(os.path.dirname(path), exist_ok=True)
                                data = z.read(entry)
                                open(path, "wb").write(jetify(data) if entry.endswith(".class") else data)
            open(stamp, "w").close()
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(out, "res")
        has_res = os.path.isdir(res) and any(os.listdir(res))
        rtxt = os.path.join(out, "R.txt")
        libs.append((name, package, res if has_res else None, rtxt if os.path.exists(rtxt) else None))
    return libs


def tree_digest(folder):
    digest = hashlib.sha1()
    for root, _, files in sorted(os.walk(folder)):
        for f in sorted(files):
            path = os.path.join(root, f)
            digest.update(path.encode())
            digest.update(str(os.path.getmtime(path)).encode())
    return digest.hexdigest()


def compile_res(name, res):
    out = os.path.join(TARGET, "res-compiled", name + ".zip")
    stamp = out + ".sha1"
    digest = tree_digest(res)
    if not (os.path.exists(out) and os.path.exists(stamp) and open(stamp).read() == digest):
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if os.path.exists(out):
            os.remove(out)
        run(["aapt2", "compile", "--dir", res, "-o", out])
        open(stamp, "w").write(digest)
    return out


def parse_rtxt(path):
    """{(type, name): (java type, value)} in file order."""
    symbols = {}
    for line in open(path, encoding="utf-8"):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def write_r(package, symbols, names=None):
    by_type = {}
    for (rtype, name), value in symbols.items():
        if names is None or (rtype, name) in names:
            by_type.setdefault(rtype, []).append((name, value))
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append("  public static final class %s {" % rtype)
        for name, (jtype, value) in by_type[rtype]:
            if jtype == "int[]":
                value = "{ " + value.strip("{} ") + " }"
            lines.append("    public static final %s %s = %s;" % (jtype, name, value))
        lines.append("  }")
    lines.append("}")
    folder = os.path.join(TARGET, "generated-sources", "r", *package.split("."))
    os.makedirs(folder, exist_ok=True)
    text = "\n".join(lines) + "\n"
    path = os.path.join(folder, "R.java")
    if not os.path.exists(path) or open(path, encoding="utf-8").read() != text:
        open(path, "w", encoding="utf-8").write(text)


def main():
    jetify_processor()
    libs = unpack_aars()
    compiled = [compile_res(name, res) for name, _, res, _ in libs if res]
    app_res = os.path.join(BASE, "src", "main", "res")
    compiled.append(compile_res("app", app_res))
    rtxt = os.path.join(TARGET, "R.txt")
    cmd = ["aapt2", "link", "-I", FRAMEWORK, "--manifest", os.path.join(BASE, "src", "main", "AndroidManifest.xml"),
           "-o", os.path.join(TARGET, "resources.ap_"), "--auto-add-overlay", "--no-version-vectors",
           "--output-text-symbols", rtxt]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for zip_file in compiled:
        cmd += ["-R", zip_file]
    run(cmd)
    symbols = parse_rtxt(rtxt)
    for package in [APP_PACKAGE] + MODULE_PACKAGES:
        write_r(package, symbols)
    done = {APP_PACKAGE} | set(MODULE_PACKAGES)
    for _, package, _, lib_rtxt in libs:
        if lib_rtxt and package not in done:
            own = set(parse_rtxt(lib_rtxt))
            if own:
                write_r(package, symbols, own)
                done.add(package)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(BASE, "src", "main", "AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
