"""Writes an R class for each library package, holding only the names of that library's R.txt,
with the values that aapt gave the app (target/R.txt)."""
import os, re, sys
from collections import defaultdict

target = sys.argv[1]
app = {}
for line in open(os.path.join(target, 'R.txt')):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    app[(typ, name)] = (kind, value)

names = defaultdict(set)
unpacked = os.path.join(target, 'unpacked')
for lib in sorted(os.listdir(unpacked)):
    rtxt = os.path.join(unpacked, lib, 'R.txt')
    manifest = os.path.join(unpacked, lib, 'AndroidManifest.xml')
    if not os.path.exists(rtxt) or not os.path.exists(manifest):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            names[package].add((parts[1], parts[2]))

own = {'com.calvilio.st', 'androidx.lifecycle.viewmodel.ktx'}
for package, entries in names.items():
    if package in own:
        continue
    by_type = defaultdict(list)
    for typ, name in sorted(entries):
        if (typ, name) in app:
            by_type[typ].append((name,) + app[(typ, name)])
    out = ['package %s;' % package, '', 'public final class R {']
    for typ in sorted(by_type):
        out.append('  public static final class %s {' % typ)
        for name, kind, value in by_type[typ]:
            out.append('    public static %s %s = %s;' % (kind, name, value))
        out.append('  }')
    out.append('}')
    folder = os.path.join(target, 'generated-sources', 'r', *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('\n'.join(out) + '\n')
