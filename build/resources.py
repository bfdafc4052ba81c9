#!/usr/bin/env python3
"""Resource step of the build (run by Maven at generate-sources).

Unpacks each AAR (copied to target/aar-files) and its classes into target/aar-classes, compiles every AAR's res folder and
src/main/res with Debian's aapt2, links them against android-all 14's resources and writes
target/resources.ap_ (loaded by Robolectric) and R.java for the app package, for each R
package that the code imports and for each AAR's own package.
Usage: resources.py <project dir> <target dir>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT, TARGET = sys.argv[1], sys.argv[2]
AAPT2 = "/usr/lib/android-sdk/build-tools/debian/aapt2"
APP_PACKAGE = "ru.ralvodex.dallavik"
# R packages that the code imports besides the app's own and the AARs' own
CODE_PACKAGES = [
    "com.galnedex.wallet", "com.selsalix.repositories_price_checker",
    "com.selsalix.ui_price_checker", "com.selsalix.ui_scan_and_go", "com.yandex.div",
    "ru.ralvodex.base.ui.core", "ru.ralvodex.dallavik.domain.biometric",
    "ru.ralvodex.dallavik.lib.downloadmanager", "ru.ralvodex.dallavik.ui.apprate.mvi",
    "ru.ralvodex.dallavik.ui.authentication.mvi", "ru.ralvodex.dallavik.ui.authorized.mvi",
    "ru.ralvodex.dallavik.ui.biometric.mvi", "ru.ralvodex.dallavik.ui.card.mvi",
    "ru.ralvodex.dallavik.ui.core", "ru.ralvodex.dallavik.ui.gaming.mvi",
    "ru.ralvodex.dallavik.ui.help.mvi", "ru.ralvodex.dallavik.ui.history.mvi",
    "ru.ralvodex.dallavik.ui.payment.mvi", "ru.ralvodex.dallavik.ui.profile.mvi",
    "ru.ralvodex.dallavik.ui.purchases.mvi", "ru.ralvodex.dallavik.ui.sale.mvi",
    "ru.ralvodex.dallavik.ui.shared.accounts.mvi", "ru.ralvodex.dallavik.ui.shop.catalog.mvi",
    "ru.ralvodex.dallavik.ui.shop.mvi", "ru.ralvodex.dallavik.ui.shops.mvi",
    "ru.ralvodex.dallavik.ui.stories.mvi", "ru.ralvodex.dallavik.ui.stub.mvi",
    "ru.ralvodex.dallavik.ui.unauthorized.mvi", "ru.ralvodex.dallavik.ui.wallet.mvi",
    "ru.ralvodex.friensclub.ui.document.mvi",
]
# the first commit holds androidx/cardview/R.java with fixed ids: not generated again
FIXED_R = {"androidx.cardview": os.path.join(ROOT, "src/main/java/androidx/cardview/R.java")}


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]))


def newer(src_dir, stamp):
    if not os.path.exists(stamp):
        return True
    t = os.path.getmtime(stamp)
    return any(os.path.getmtime(os.path.join(d, f)) > t
               for d, _, fs in os.walk(src_dir) for f in fs)


def expand_macros(res, out):
    """aapt2 2.19 knows no <macro>: put each macro's value where @macro/NAME stands."""
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(res, out)
    macros = {}
    macro_re = re.compile(r'<macro name="([^"]+)">(.*?)</macro>\s*', re.S)
    for path in glob.glob(os.path.join(out, "values*", "*.xml")):
        macros.update(macro_re.findall(open(path, encoding="utf-8").read()))
    for d, _, fs in os.walk(out):
        for f in fs:
            path = os.path.join(d, f)
            if not f.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8").read()
            new = macro_re.sub("", text)
            new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], new)
            if new != text:
                open(path, "w", encoding="utf-8").write(new)
    return out


def main():
    aar_classes = os.path.join(TARGET, "aar-classes")
    flat = os.path.join(TARGET, "res-flat")
    os.makedirs(aar_classes, exist_ok=True)
    os.makedirs(flat, exist_ok=True)
    overlays, packages, asset_dirs = [], {}, []
    for aar_file in sorted(glob.glob(os.path.join(TARGET, "aar-files", "*.aar"))):
        name = os.path.basename(aar_file)[:-4]
        aar = os.path.join(TARGET, "aar", name)
        if not os.path.isdir(aar):
            with zipfile.ZipFile(aar_file) as z:
                z.extractall(aar, [n for n in z.namelist() if n.startswith(("res/", "libs/")) or n in ("classes.jar", "AndroidManifest.xml", "R.txt")])
        with zipfile.ZipFile(aar_file) as z:
            # the AAR's assets (threetenabp's time zone data) go into the APK beside the app's own
            asset_names = [n for n in z.namelist() if n.startswith("assets/") and not n.endswith("/")]
            if asset_names:
                if not os.path.isdir(os.path.join(aar, "assets")):
                    z.extractall(aar, asset_names)
                asset_dirs.append(os.path.join(aar, "assets"))
        stamp = os.path.join(aar, ".classes-unpacked")
        if not os.path.exists(stamp):
            for jar in [os.path.join(aar, "classes.jar")] + glob.glob(os.path.join(aar, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        # Kotlin finds top-level functions through META-INF/*.kotlin_module
                        z.extractall(aar_classes, [n for n in z.namelist()
                                                   if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
            open(stamp, "w").close()
        manifest = os.path.join(aar, "AndroidManifest.xml")
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1) if os.path.exists(manifest) else None
        # the old support libraries keep their classes, never their resources
        if package is None or package.startswith(("android.support", "android.arch")):
            continue
        r_txt = os.path.join(aar, "R.txt")
        if package not in FIXED_R:
            packages[package] = packages.get(package, set()) | (symbols(r_txt) if os.path.exists(r_txt) else set())
        res = os.path.join(aar, "res")
        if not os.path.isdir(res):
            continue
        out = os.path.join(flat, name + ".zip")
        if newer(res, out):
            src = res
            if any("<macro" in open(p, encoding="utf-8").read() for p in glob.glob(os.path.join(res, "values*", "*.xml"))):
                src = expand_macros(res, os.path.join(TARGET, "res-expanded", name))
            run([AAPT2, "compile", "--dir", src, "-o", out])
        overlays.append(out)

    app_res = os.path.join(ROOT, "src/main/res")
    app_flat = os.path.join(flat, "app.zip")
    if os.path.exists(app_flat):
        os.remove(app_flat)
    run([AAPT2, "compile", "--dir", app_res, "-o", app_flat])
    overlays.append(app_flat)

    stable = os.path.join(TARGET, "stable-ids.txt")
    with open(stable, "w") as f:
        for path in FIXED_R.values():
            rtype = None
            for line in open(path):
                m = re.search(r"static final class (\w+)", line)
                if m:
                    rtype = m.group(1)
                m = re.search(r"static final int (\w+) = (\d+);", line)
                if m and rtype != "styleable":
                    f.write("%s:%s/%s = 0x%08x\n" % (APP_PACKAGE, rtype, m.group(1), int(m.group(2))))

    r_txt = os.path.join(TARGET, "R.txt")
    cmd = [AAPT2, "link", "-I", os.path.join(TARGET, "tools", "android-all.jar"),
           "--manifest", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-o", os.path.join(TARGET, "resources.ap_"), "--output-text-symbols", r_txt,
           "--auto-add-overlay", "--stable-ids", stable]
    assets = os.path.join(ROOT, "src/main/assets")
    for a in ([assets] if os.path.isdir(assets) else []) + asset_dirs:
        cmd += ["-A", a]
    for o in overlays:
        cmd += ["-R", o]
    run(cmd)

    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    table = read_symbols(r_txt)
    for package in [APP_PACKAGE] + CODE_PACKAGES:
        write_r(gen, package, table, None)
    for package, own in packages.items():
        if package not in CODE_PACKAGES:
            write_r(gen, package, table, own)


def symbols(r_txt):
    return {tuple(line.split()[1:3]) for line in open(r_txt) if line.strip()}


def read_symbols(r_txt):
    """R.txt lines: 'int attr name 0x7f040001' or 'int[] styleable Name { 0x.., 0x.. }'."""
    table = {}
    for line in open(r_txt):
        parts = line.split(None, 3)
        if len(parts) == 4:
            table.setdefault(parts[1], []).append((parts[0], parts[2], parts[3].strip()))
    return table


def write_r(gen, package, table, own):
    """Writes package.R: the whole table for the app's own packages, else the AAR's own symbols.
    The app's packages also read view ids as R.ViewIds, R.IdResources, R.ViewId and R.Id."""
    out = ["package %s;" % package, "", "public final class R {"]
    types = sorted(table)
    for rtype in types + (["ViewIds", "IdResources", "ViewId", "Id"] if own is None else []):
        rows = table.get("id", []) if rtype[0].isupper() else table[rtype]
        fields = ["    public static final %s %s = %s;" % (kind, name, value.replace("{", "new int[] {") if kind == "int[]" else value)
                  for kind, name, value in rows if own is None or (rtype, name) in own]
        if fields:
            out += ["  public static final class %s {" % rtype] + fields + ["  }"]
    out.append("}")
    path = os.path.join(gen, package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(out) + "\n")

if __name__ == "__main__":
    main()
