#!/usr/bin/env python3
"""Links the app's resources with the libraries' resources using Debian's aapt (API 29).

Usage: aapt.py <libs aar dir> <out dir>
Writes <out>/r (R.java of the app and of every library package), <out>/resources.ap_ (the
resource package Robolectric loads) and <out>/test_config.properties.
aapt 1 reads only what API 29 knew, so the library resources are first rewritten into
<out>/lib-res: <id name=".."/> as <item type="id" ../>, Material's macros expanded, folders
qualified -v30 and up left out, android:lStar dropped, constraintlayout's redeclared
android:translationX/Y/Z without format, and a few other spots aapt 1 refuses. It knows no
navigation type either: the app's graphs are linked as xml, and R.navigation names them.
"""
import os
import re
import shutil
import subprocess
import sys

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
here = os.path.dirname(os.path.abspath(__file__))
main = os.path.join(here, '..', 'src', 'main')
aar_dir, out = sys.argv[1], sys.argv[2]
lib_res = os.path.join(out, 'lib-res')

VERSION = re.compile(r'-v(\d+)(?:$|-)')
LOCALE = re.compile(r'^values-(?:[a-z]{2,3}(?:-r[A-Z]{2})?|b\+.*)$')


def macros(text):
    return dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))


def rewrite(text, table):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    for _ in range(3):
        text = re.sub(r'[?@]macro/([A-Za-z0-9_.]+)', lambda m: table.get(m.group(1), m.group(0)), text)
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:translation[XYZ]")', r'<attr \1', text)
    text = re.sub(r'"@id/(material_timepicker_ok_button|material_clock_period_am_button)"', r'"@+id/\1"', text)
    text = text.replace('<dimen name="m3_fab_corner_size">30%</dimen>',
                        '<item name="m3_fab_corner_size" type="fraction">30%</item>')
    text = text.replace('@dimen/m3_fab_corner_size', '@fraction/m3_fab_corner_size')
    # uCrop's layout names the support library's toolbar, relocated onto AndroidX (libs/ucrop).
    text = text.replace('android.support.v7.widget.Toolbar', 'androidx.appcompat.widget.Toolbar')
    return text


def copy_lib(name, src):
    table = {}
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith('.xml'):
                with open(os.path.join(root, f), encoding='utf-8') as fh:
                    table.update(macros(fh.read()))
    dst = os.path.join(lib_res, name)
    for folder in sorted(os.listdir(src)):
        v = VERSION.search(folder)
        if (v and int(v.group(1)) >= 30) or LOCALE.match(folder):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if f.endswith('.xml'):
                with open(s, encoding='utf-8') as fh:
                    text = rewrite(fh.read(), table)
                with open(d, 'w', encoding='utf-8') as fh:
                    fh.write(text)
            else:
                shutil.copyfile(s, d)
    return dst


def symbols(path):
    """R.txt rows as {(type, name): (java type, value)}, in file order."""
    table = {}
    with open(path, encoding='utf-8') as fh:
        for line in fh:
            java_type, kind, name, value = line.rstrip('\n').split(' ', 3)
            table[(kind, name)] = (java_type, value)
    return table


def write_r(package, rows, table):
    """R.java of one package: the rows that the library names, with the app's linked values."""
    kinds = {}
    for key in rows:
        kinds.setdefault(key[0], []).append(key)
    path = os.path.join(r_dir, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as fh:
        fh.write('package %s;\n\npublic final class R {\n' % package)
        for kind, keys in kinds.items():
            fh.write('    public static final class %s {\n' % kind)
            for key in keys:
                java_type, value = table.get(key, rows[key])
                if java_type == 'int[]':
                    value = 'new int[] ' + value
                fh.write('        public static %s %s = %s;\n' % (java_type, key[1], value))
            fh.write('    }\n')
        fh.write('}\n')


shutil.rmtree(lib_res, ignore_errors=True)
res_dirs, libraries = [], {}
for name in sorted(os.listdir(aar_dir)):
    manifest = os.path.join(aar_dir, name, 'AndroidManifest.xml')
    if not os.path.exists(manifest):
        continue
    with open(manifest, encoding='utf-8') as fh:
        package = re.search(r'package="([^"]+)"', fh.read()).group(1)
    res = os.path.join(aar_dir, name, 'res')
    if os.path.isdir(res) and os.listdir(res):
        res_dirs.append(copy_lib(name, res))
    r_txt = os.path.join(aar_dir, name, 'R.txt')
    if os.path.exists(r_txt) and os.path.getsize(r_txt):
        libraries.setdefault(package, {}).update(symbols(r_txt))

r_dir = os.path.join(out, 'r')
shutil.rmtree(r_dir, ignore_errors=True)
app_r = os.path.join(r_dir, 'com', 'braterio', 'smash')
os.makedirs(app_r)
apk = os.path.join(out, 'resources.ap_')
# aapt 1 knows no navigation type: the graphs are linked as xml, and R.navigation is added below.
app_res = os.path.join(out, 'app-res')
shutil.rmtree(app_res, ignore_errors=True)
shutil.copytree(os.path.join(main, 'res'), app_res)
graphs = []
nav = os.path.join(app_res, 'navigation')
if os.path.isdir(nav):
    os.makedirs(os.path.join(app_res, 'xml'), exist_ok=True)
    for f in sorted(os.listdir(nav)):
        graphs.append(f[:-4])
        shutil.move(os.path.join(nav, f), os.path.join(app_res, 'xml', f))
    os.rmdir(nav)
    for root, _, files in os.walk(app_res):
        for f in files:
            if f.endswith('.xml'):
                path = os.path.join(root, f)
                with open(path, encoding='utf-8') as fh:
                    text = fh.read()
                if '@navigation/' in text:
                    with open(path, 'w', encoding='utf-8') as fh:
                        fh.write(text.replace('@navigation/', '@xml/'))
cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--non-constant-id', '--no-version-vectors',
       '-M', os.path.join(main, 'AndroidManifest.xml'), '-I', FRAMEWORK, '-J', app_r, '-F', apk,
       '--output-text-symbols', out, '-S', app_res]
for d in res_dirs:
    cmd += ['-S', d]
if subprocess.run(cmd).returncode:
    sys.exit('aapt failed')
linked = symbols(os.path.join(out, 'R.txt'))
if graphs:
    r_java = os.path.join(app_r, 'R.java')
    with open(r_java, encoding='utf-8') as fh:
        text = fh.read()
    rows = ''.join('        public static int %s = %s;\n' % (g, linked[('xml', g)][1]) for g in graphs)
    text = text.replace('public final class R {', 'public final class R {\n    public static final class navigation {\n' + rows + '    }', 1)
    with open(r_java, 'w', encoding='utf-8') as fh:
        fh.write(text)
for package, rows in libraries.items():
    if package != 'com.braterio.smash':
        write_r(package, rows, linked)

with open(os.path.join(out, 'test_config.properties'), 'w') as fh:
    fh.write('android_resource_apk=%s\n' % os.path.abspath(apk))
    fh.write('android_merged_manifest=%s\n' % os.path.abspath(os.path.join(main, 'AndroidManifest.xml')))
    fh.write('android_custom_package=com.braterio.smash\n')
