#!/usr/bin/env python3
"""Copies the source files that the build compiles into <target>/selected-src, and the listed
tests (src/test/java/...) into <target>/selected-test.

Usage: select-sources.py <repo dir> <target dir> <list file | ALL> [extra list file ...]
A list holds one pattern a line, relative to the repo (src/main/java/app/sync/*.kt,
src/main/java/io/realm/**, stubs/io/realm/**); a line starting with '!' leaves the files it
matches out; '#' starts a comment. ALL stands for every file under src/main/java and stubs/,
less the '!' lines of build-list.txt (the files that stay out of the build, with their reasons);
a '!+' line leaves its files out of the build but not out of ALL (work that joins the build later).
"""
import glob, os, shutil, sys

repo, target, lst = sys.argv[1], sys.argv[2], sys.argv[3]
extra = [a for a in sys.argv[4:] if a and os.path.isfile(a)]


def read(path):
    with open(path) as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                yield line


def expand(pattern):
    hits = glob.glob(os.path.join(repo, pattern), recursive=True)
    return {os.path.relpath(h, repo) for h in hits if os.path.isfile(h) and h.endswith(('.kt', '.java'))}


keep, drop = set(), set()
lines = []
if lst == 'ALL':
    lines += ['src/main/java/**', 'stubs/**']
    lines += [l for l in read(os.path.join(repo, 'build-list.txt')) if l.startswith('!') and not l.startswith('!+')]
else:
    lines += list(read(lst))
for e in extra:
    lines += list(read(e))
for line in lines:
    (drop if line.startswith('!') else keep).update(expand(line.lstrip('!+')))

files = sorted(keep - drop)
for kind, where in (('selected-src', lambda r: not r.startswith('src/test/')), ('selected-test', lambda r: r.startswith('src/test/'))):
    out = os.path.join(target, kind)
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out, exist_ok=True)
    chosen = [r for r in files if where(r)]
    for rel in chosen:
        dst = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copy2(os.path.join(repo, rel), dst)
    print(f'select-sources: {len(chosen)} files into {out}')
