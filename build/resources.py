#!/usr/bin/env python3
"""Android resource step of the Maven build (there is no Android Gradle plugin here).

1. Unpacks the AARs that Maven copied to target/aars/{main,test}: their classes go onto the class
   path (target/classes, target/test-classes), their res/ is kept for aapt.
2. Pins every resource that the project defines to its number in the checked-in
   mobi.evraren.sayest.R (a generated public.xml), and gives every other resource type a free type id.
3. Runs Debian's aapt v1 once over the app's and the libraries' resources: target/resources.ap_
   (read by Robolectric) and the R classes of the libraries and of mobi.evraren.progressbutton in
   target/generated-sources/r, each trimmed to the symbols its own code uses.
4. Fails when aapt's numbers disagree with the checked-in R.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
APP_RES = os.path.join(ROOT, 'src/main/res')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
CHECKED_R = os.path.join(ROOT, 'src/main/java/mobi/evraren/sayest/R.java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'mobi.evraren.sayest'
# Library modules whose resources live in the app's res/ (their R classes are generated here).
SOURCE_MODULES = {'mobi.evraren.progressbutton': 'src/main/java/mobi/evraren/progressbutton'}
ANDROID_ALL = os.path.expanduser('~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/'
                             'android-all-15-robolectric-14663667-2.jar')


def unpack_aars():
    """Returns [(package, AAR name, res dir or None, R.txt path or None)] of the main AARs."""
    libs = []
    for scope, classes in (('main', 'classes'), ('test', 'test-classes')):
        out_classes = os.path.join(TARGET, classes)
        os.makedirs(out_classes, exist_ok=True)
        for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', scope, '*.aar'))):
            name = os.path.basename(aar)[:-4]
            extracted = os.path.join(TARGET, 'aar-x', name)
            if not os.path.isdir(extracted):
                with zipfile.ZipFile(aar) as z:
                    z.extractall(extracted)
                jars = [os.path.join(extracted, 'classes.jar')] + glob.glob(os.path.join(extracted, 'libs', '*.jar'))
                for jar in jars:
                    if os.path.exists(jar):
                        with zipfile.ZipFile(jar) as z:
                            for member in z.namelist():
                                if member.endswith(('.class', '.kotlin_module')) and not member.endswith('module-info.class'):
                                    z.extract(member, out_classes)
            if scope != 'main':
                continue
            package = re.search(r'package="([^"]+)"', open(os.path.join(extracted, 'AndroidManifest.xml')).read()).group(1)
            res = os.path.join(extracted, 'res')
            rtxt = os.path.join(extracted, 'R.txt')
            libs.append((package, name, res if os.path.isdir(res) and os.listdir(res) else None,
                         rtxt if os.path.exists(rtxt) else None))
    return libs


def fix_library_res(name, res):
    """A copy of a library's res/ in the form aapt v1 reads."""
    out = os.path.join(TARGET, 'res-libs', name)
    if os.path.isdir(out):
        return out
    shutil.copytree(res, out)
    paths = glob.glob(os.path.join(out, '*', '*.xml'))
    macros = {}
    for path in paths:
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding='utf-8').read()))
    for path in paths:
        folder = os.path.basename(os.path.dirname(path))
        text = open(path, encoding='utf-8').read()
        new = text
        if folder.startswith('values'):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
            # framework attributes redeclared inside a styleable may not carry a format
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
            new = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', new)
            new = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%)</dimen>',
                         r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        else:
            new = re.sub(r'"@id/', '"@+id/', new)
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)
    return out


VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'integer': 'integer',
              'bool': 'bool', 'plurals': 'plurals', 'array': 'array', 'string-array': 'array',
              'integer-array': 'array', 'drawable': 'drawable', 'fraction': 'fraction'}


def defined(res):
    """{type: {R field name: resource name}} that a res/ folder defines (ids included)."""
    out = {}
    add = lambda t, n: out.setdefault(t, {}).setdefault(n.replace('.', '_'), n)
    for folder in os.listdir(res):
        base = folder.split('-')[0]
        for f in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, f)
            if base == 'values':
                text = open(path, encoding='utf-8').read()
                text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
                for tag, name in re.findall(r'<([\w-]+)\s[^>]*?name="([^"]+)"', text):
                    if tag in VALUE_TAGS:
                        add(VALUE_TAGS[tag], name)
                    elif tag == 'item':
                        m = re.search(r'<item\s[^>]*?name="%s"[^>]*>' % re.escape(name), text)
                        t = re.search(r'type="([^"]+)"', m.group(0)) if m else None
                        if t:
                            add(t.group(1), name)
                    elif tag in ('enum', 'flag'):
                        add('id', name)
                    elif tag == 'attr' and not name.startswith('android:'):
                        add('attr', name)
            else:
                add(base, f.split('.')[0])
                if f.endswith('.xml'):
                    for n in re.findall(r'@\+id/([\w.]+)', open(path, encoding='utf-8').read()):
                        add('id', n)
    return out


def read_r(path):
    """{type: {name: value}} of an R.java; styleable arrays are left out."""
    r, t = {}, None
    for line in open(path, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            t = m.group(1)
            continue
        m = re.match(r'\s*public static (?:final )?int (\w+)\s*=\s*(-?\w+);', line)
        if m and t != 'styleable':
            r.setdefault(t, {})[m.group(1)] = int(m.group(2), 0)
    return r


def write_pins(all_defined):
    checked = read_r(CHECKED_R)
    pins_dir = os.path.join(TARGET, 'res-pins', 'values')
    os.makedirs(pins_dir, exist_ok=True)
    lines, used_types = [], set()
    for t, names in sorted(checked.items()):
        for name, value in sorted(names.items(), key=lambda kv: kv[1]):
            if name in all_defined.get(t, ()):
                used_types.add(t)
                res_name = all_defined[t][name]
                if t == 'id':
                    lines.append('  <item type="id" name="%s"/>' % name)
                lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, res_name, value))
    type_ids = {t: (v >> 16) & 0xff for t, names in checked.items() for v in names.values()}
    free = [i for i in range(2, 0x40) if i not in type_ids.values()]
    for t in sorted(set(all_defined) - set(type_ids)):
        lines.append('  <public type="%s" name="%s" id="0x7f%02x0000"/>' % (t, min(all_defined[t].values()), free.pop(0)))
    for t in sorted(set(type_ids) & set(all_defined) - used_types):
        lines.append('  <public type="%s" name="%s" id="0x7f%02x0000"/>' % (t, min(all_defined[t].values()), type_ids[t]))
    open(os.path.join(pins_dir, 'public.xml'), 'w').write('<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
    return checked


def framework_extra(res_dirs):
    """A small 'android' package with the framework symbols that the libraries use and that the
    framework-res.apk known to aapt (Android 10) lacks, numbered as in android-all's android.R."""
    d = os.path.join(TARGET, 'framework-extra')
    apk = os.path.join(d, 'android-extra.apk')
    if os.path.exists(apk):
        return apk
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    known = set(re.findall(r'spec resource 0x[0-9a-f]+ android:(\w+/[\w.]+)', dump))
    used = set()
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, '*', '*.xml')):
            text = open(path, encoding='utf-8').read()
            used.update('%s/%s' % m for m in re.findall(r'@android:(\w+)/([\w.]+)', text))
            used.update('attr/' + m for m in re.findall(r'\?android:(?:attr/)?([\w.]+)', text))
            used.update('attr/' + m for m in re.findall(r'name="android:([\w.]+)"', text))
            used.update('attr/' + m for m in re.findall(r'\sandroid:(\w+)=', text))
    missing = sorted(used - known)
    ids = {}
    for t in sorted({m.split('/')[0] for m in missing}):
        out = subprocess.run(['javap', '-constants', '-cp', ANDROID_ALL, 'android.R$' + t],
                             capture_output=True, text=True).stdout
        ids.update(('%s/%s' % (t, n), int(v)) for n, v in re.findall(r'int (\w+) = (-?\d+);', out))
    body = []
    for m in missing:
        if m not in ids:
            continue
        t, n = m.split('/')
        if t == 'attr':
            body.append('  <attr name="%s" format="reference|color|float|integer|boolean|dimension"/>' % n)
        elif t == 'color':
            body.append('  <color name="%s">#ff808080</color>' % n)
        else:
            body.append('  <item type="%s" name="%s">0</item>' % (t, n))
        body.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, n, ids[m]))
    os.makedirs(os.path.join(d, 'res', 'values'), exist_ok=True)
    open(os.path.join(d, 'res', 'values', 'values.xml'), 'w').write('<resources>\n' + '\n'.join(body) + '\n</resources>\n')
    open(os.path.join(d, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    subprocess.check_call(['aapt', 'package', '-f', '-x', '-M', os.path.join(d, 'AndroidManifest.xml'),
                           '-S', os.path.join(d, 'res'), '-F', apk])
    return apk


def trim_r(src, dst, keep):
    """Writes src R.java to dst with only the fields named in keep {type: set(names)}."""
    out, t, wanted, in_array = [], None, True, False
    text = re.sub(r'/\*.*?\*/', '', open(src, encoding='utf-8').read(), flags=re.S)
    for line in text.splitlines(True):
        s = line.strip()
        if in_array:
            if wanted:
                out.append(line)
            in_array = not s.endswith('};')
            continue
        if not s or s.startswith(('/*', '*', '//')):
            continue
        m = re.match(r'public static final class (\w+)', s)
        m2 = re.match(r'public static (?:final )?int(\[\])? (\w+)\s*=', s)
        if m:
            t = m.group(1)
        elif m2:
            name = m2.group(2)
            wanted = name in keep.get(t, ()) or (t == 'styleable' and name.split('_')[0] in keep.get(t, ()))
            in_array = bool(m2.group(1)) and not s.endswith('};')
            if not wanted:
                continue
        out.append(line)
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    open(dst, 'w', encoding='utf-8').write(''.join(out))


def keep_from_rtxt(rtxt):
    keep = {}
    for line in open(rtxt):
        parts = line.split()
        if len(parts) >= 3:
            keep.setdefault(parts[1], set()).add(parts[2])
    return keep


def keep_from_sources(folder):
    keep = {}
    for path in glob.glob(os.path.join(ROOT, folder, '**', '*.kt'), recursive=True):
        for t, n in re.findall(r'\bR\.(\w+)\.(\w+)', open(path, encoding='utf-8').read()):
            keep.setdefault(t, set()).add(n)
            if t == 'styleable':
                keep[t].add(n.split('_')[0])
    return keep


def main():
    libs = unpack_aars()
    res_dirs = [os.path.join(TARGET, 'res-pins'), APP_RES]
    all_defined = defined(APP_RES)
    for package, name, res, rtxt in libs:
        if res:
            fixed = fix_library_res(name, res)
            res_dirs.append(fixed)
            for k, v in defined(fixed).items():
                all_defined.setdefault(k, {}).update(v)
    checked = write_pins(all_defined)

    gen = os.path.join(TARGET, 'aapt-r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    packages = sorted({p for p, _, res, rtxt in libs if rtxt} | set(SOURCE_MODULES))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '-I', framework_extra(res_dirs),
           '-F', os.path.join(TARGET, 'resources.ap_'), '-J', gen, '--extra-packages', ':'.join(packages)]
    for d in res_dirs:
        cmd += ['-S', d]
    run = subprocess.run(cmd, capture_output=True, text=True)
    # aapt v1 warns once per use of a framework symbol newer than its own table: keep only the rest
    print(''.join(l for l in (run.stdout + run.stderr).splitlines(True)
                  if not l.startswith('ResourceType W') and 'Package not found' not in l).strip())
    if run.returncode:
        sys.exit('aapt failed')

    # the checked-in R keeps its numbers
    app_r = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
    made = read_r(app_r)
    wrong = ['%s.%s: %d != %d' % (t, n, v, made[t][n]) for t, names in checked.items() for n, v in names.items()
             if n in made.get(t, {}) and made[t][n] != v]
    if wrong:
        sys.exit('aapt numbers differ from the checked-in R:\n' + '\n'.join(wrong))

    out = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(out, ignore_errors=True)
    for package, name, res, rtxt in libs:
        if rtxt:
            src = os.path.join(gen, *package.split('.'), 'R.java')
            trim_r(src, os.path.join(out, *package.split('.'), 'R.java'), keep_from_rtxt(rtxt))
    for package, folder in SOURCE_MODULES.items():
        src = os.path.join(gen, *package.split('.'), 'R.java')
        trim_r(src, os.path.join(out, *package.split('.'), 'R.java'), keep_from_sources(folder))

if __name__ == '__main__':
    main()
