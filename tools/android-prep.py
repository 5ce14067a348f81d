#!/usr/bin/env python3
"""Maven generate-sources step (run by exec-maven-plugin): puts every AAR's classes on the class path and links the
app's and the AARs' resources with Debian's aapt (Android 10) against its API-29 framework-res, for Robolectric.
in:  target/aar/*.aar (maven-dependency-plugin copy-dependencies, all scopes), src/main/{AndroidManifest.xml,res,assets}
out: target/classes       the AARs' classes.jar + libs/*.jar, unpacked (so javac, kotlinc and surefire all see them)
     target/generated-sources/r   R.java for the app package (aapt) and for each AAR package (subclasses of the app's)
     target/resources.ap_  binary resources (+ src/main/assets) that Robolectric loads
     target/test-classes/com/android/tools/test_config.properties   tells Robolectric where they are
usage: android-prep.py APP_PACKAGE [BUILD_DIR]"""
import glob, io, os, re, shutil, subprocess, sys, zipfile
PKG, FW = sys.argv[1], '/usr/share/android-framework-res/framework-res.apk'
T = sys.argv[2] if len(sys.argv) > 2 else 'target'
if not (shutil.which('aapt') and os.path.exists(FW)): sys.exit('android-prep: run  apt-get install -y aapt android-framework-res')
X, RJ = f'{T}/res-in', f'{T}/generated-sources/r'
for d in (X, RJ): shutil.rmtree(d, ignore_errors=True)
api = lambda e: int((re.search(r'-v(\d+)', e.split('/')[-2]) or [0, 0])[1])   # res/values-v31/x.xml -> 31
shutil.copytree('src/main/res', f'{X}/app/res', ignore=lambda d, names: [n for n in names if api(f'{n}/x') > 29])
res_dirs, pkgs = [f'{X}/app/res'], []
for aar in sorted(glob.glob(f'{T}/aar/*.aar')):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        for e in z.namelist():                       # classes.jar and libs/*.jar -> target/classes
            if e == 'classes.jar' or (e.startswith('libs/') and e.endswith('.jar')):
                zipfile.ZipFile(io.BytesIO(z.read(e))).extractall(f'{T}/classes')
        res = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/') and api(e) <= 29]  # framework-res is API 29
        if res:
            z.extractall(f'{X}/{name}', res)
            res_dirs.append(f'{X}/{name}/res')
            pkgs.append(re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1))
# aapt (v1) cannot read some aapt2-era XML: rewrite it
fw = set(re.findall(r'android:attr/(\w+)', subprocess.run(['aapt', 'dump', 'resources', FW], capture_output=True, text=True).stdout))
xmls = glob.glob(f'{X}/*/res/**/*.xml', recursive=True)
macros = dict(m for f in xmls if '/values' in f for m in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f).read()))
aliases = set()
def styleable(m):
    st, seen = re.search(r'declare-styleable name="([^"]+)"', m.group(0)).group(1), set()
    def attr(a):
        n = re.search(r'name="([^"]+)"', a.group(0)).group(1)
        if n in seen: return ''                      # the same attr twice in one styleable
        seen.add(n)
        if n.startswith('android:') and n[8:] not in fw:   # newer than API 29 (android:lStar): drop, alias in R below
            aliases.add((st, n[8:])); return ''
        return re.sub(r' format="[^"]*"', '', a.group(0)) if n.startswith('android:') else a.group(0)
    return re.sub(r'<attr\b[^>]*/>', attr, m.group(0))
for f in xmls:
    s = s0 = open(f).read()
    s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', s)                 # aapt2 macros: inline them
    s = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], s)
    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'"@id/', '"@+id/', s)                                       # @id/x used before x is declared
    s = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
    s = re.sub(r'<declare-styleable name=.*?</declare-styleable>', styleable, s, flags=re.S)
    s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in fw else '', s)   # attrs > API 29
    s = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>', lambda m: m.group(0) if m.group(1) in fw else '', s)
    if s != s0: open(f, 'w').write(s)
os.makedirs(RJ)
args = [a for d in res_dirs for a in ('-S', d)] + (['-A', 'src/main/assets'] if os.path.isdir('src/main/assets') else [])
subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml', *args, '-I', FW,
                '-J', RJ, '-F', f'{T}/resources.ap_'], check=True)
app_r = f'{RJ}/{PKG.replace(".", "/")}/R.java'
s = open(app_r).read().replace('public static final class', 'public static class')   # library R classes extend these
for st, n in aliases:    # R.styleable.S_android_x := S_x (ColorStateListItem_android_lStar, read by androidx.core on API 31+)
    s = re.sub(rf'(public static final int {st}_{n} = (\d+);)', rf'\1\n        public static final int {st}_android_{n} = \2;', s)
open(app_r, 'w').write(s)
kinds = re.findall(r'public static class (\w+) \{', s)
for p in set(pkgs) - {PKG}:       # each AAR's R: tiny subclasses; the JVM finds the static fields in the app's R
    os.makedirs(f'{RJ}/{p.replace(".", "/")}', exist_ok=True)
    open(f'{RJ}/{p.replace(".", "/")}/R.java', 'w').write(f'package {p};\npublic final class R {{\n' + ''.join(
        f'    public static final class {k} extends {PKG}.R.{k} {{}}\n' for k in kinds) + '}\n')
os.makedirs(f'{T}/test-classes/com/android/tools', exist_ok=True)   # keys read by Robolectric 4.18.1's DefaultManifestFactory
open(f'{T}/test-classes/com/android/tools/test_config.properties', 'w').write(
    f'android_merged_manifest={os.path.abspath("src/main/AndroidManifest.xml")}\n'
    f'android_resource_apk={os.path.abspath(T + "/resources.ap_")}\nandroid_custom_package={PKG}\n')
print(f'android-prep: {len(glob.glob(T + "/aar/*.aar"))} AARs, {len(res_dirs) - 1} with res, aliased {sorted(aliases)}')
