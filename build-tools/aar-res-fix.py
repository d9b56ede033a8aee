#!/usr/bin/env python3
"""Make AAR resources digestible for aapt 1 (Android 10) linked against the
API 29 framework-res.apk.  Usage: aar-res-fix.py <framework attrs file> <res dir>...
 - <id name="x"/>                      -> <item name="x" type="id"/>
 - android:X unknown to framework-res  -> dropped (<attr name="android:X"/> in
   declare-styleable, <item name="android:X"> in styles, android:X="..." in xml).
 - <attr format=".." name="android:X"/> -> <attr name="android:X"/> (a framework attr is not redefined)
 - <macro name="m">v</macro>            -> dropped, each @macro/m replaced by v.
 - <dimen name="x">30%</dimen>          -> <item name="x" type="dimen">30%</item>
 - folders for API 30 and later (-v30 ...) -> removed: the API 29 framework lacks what they name.
 - every @+id/x of the layouts is declared once more in values/aar-res-fix-ids.xml, so that a
   reference that comes before its @+id in a file resolves."""
import re, sys, os
known = set(open(sys.argv[1]).read().split())
def unknown(name):
    return name not in known
dropped = {}
macros = {}
import shutil
for res in sys.argv[2:]:
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
    ids = set()
    for dp, dn, fn in os.walk(res):
        for f in fn:
            if f.endswith('.xml') and not os.path.basename(dp).startswith('values'):
                ids.update(re.findall(r'"@\+id/([A-Za-z0-9_]+)"', open(os.path.join(dp, f), encoding='utf-8').read()))
    if ids:
        os.makedirs(os.path.join(res, 'values'), exist_ok=True)
        with open(os.path.join(res, 'values', 'aar-res-fix-ids.xml'), 'w') as out:
            out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            out.writelines(f'    <item name="{i}" type="id"/>\n' for i in sorted(ids))
            out.write('</resources>\n')
for res in sys.argv[2:]:
    for dp, dn, fn in os.walk(res):
        for f in fn:
            if f.endswith('.xml') and os.path.basename(dp).startswith('values'):
                for m in re.finditer(r'<macro\s+name="([^"]*)"\s*>(.*?)</macro>', open(os.path.join(dp, f), encoding='utf-8').read(), re.S):
                    macros[m.group(1)] = m.group(2).strip()
def macro(m):
    v = m.group(1)
    while v in macros:
        v = macros[v]
        if not v.startswith('@macro/'):
            return v
        v = v[len('@macro/'):]
    return m.group(0)
for res in sys.argv[2:]:
    for dp, dn, fn in os.walk(res):
        for f in fn:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(dp, f)
            s = open(p, encoding='utf-8').read()
            o = s
            s = re.sub(r'<id\s+name="([^"]*)"\s*/>', r'<item name="\1" type="id"/>', s)
            s = re.sub(r'[ \t]*<macro\s+name="[^"]*"\s*>.*?</macro>[ \t]*\n?', '', s, flags=re.S)
            s = re.sub(r'@macro/([A-Za-z0-9_.]+)', macro, s)
            s = re.sub(r'<dimen\s+name="([^"]*)"\s*>([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
            s = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]*)"', r'<attr name="\1"', s)
            def drop(m):
                if unknown(m.group(1)):
                    dropped[m.group(1)] = dropped.get(m.group(1), 0) + 1
                    return ''
                return m.group(0)
            if os.path.basename(dp).startswith('values'):
                s = re.sub(r'[ \t]*<attr\s+name="android:([A-Za-z0-9_]+)"\s*/>[ \t]*\n?', drop, s)
                s = re.sub(r'[ \t]*<attr\s+name="android:([A-Za-z0-9_]+)"[^>]*>.*?</attr>[ \t]*\n?', drop, s, flags=re.S)
                s = re.sub(r'[ \t]*<item\s+name="android:([A-Za-z0-9_]+)"[^>]*>.*?</item>[ \t]*\n?', drop, s, flags=re.S)
                s = re.sub(r'[ \t]*<item\s+name="android:([A-Za-z0-9_]+)"[^>]*/>[ \t]*\n?', drop, s)
            else:
                s = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"', drop, s)
            if s != o:
                open(p, 'w', encoding='utf-8').write(s)
if dropped:
    print('aar-res-fix: dropped framework attrs unknown to API 29:', ' '.join('%s(%d)' % kv for kv in sorted(dropped.items())))
