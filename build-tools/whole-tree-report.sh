#!/bin/bash
# Compiles the whole of src/main/java (less the '!' lines of build-list.txt) with stubs/, whatever
# its state, and writes the compiler's errors per file and per folder, for planning.
# Usage: build-tools/whole-tree-report.sh [build dir]   (default target-whole; CI does not run it)
# Output: <build dir>/errors.log (every error), <build dir>/report.txt (counts per folder and file).
set -uo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
B=${1:-$BASE/target-whole}
mkdir -p "$B"
cd "$BASE"
mvn -B -q compile -Dsource.list=ALL -Dbuild.dir="$B" > "$B/mvn.log" 2>&1
rc=$?
grep -E '^\[ERROR\] (e: )?(file://)?/.*\.(kt|java)' "$B/mvn.log" \
  | sed -E "s#^\[ERROR\] (e: )?(file://)?##; s#^$B/selected-src/##; s#^$BASE/##" | awk '!seen[$0]++' > "$B/errors.log"
python3 - "$B" <<'PY'
import collections, re, sys
b = sys.argv[1]
per_file = collections.Counter()
for line in open(f'{b}/errors.log'):
    m = re.match(r'([^:\s]+\.(?:kt|java))', line)
    if m:
        per_file[m.group(1)] += 1
per_dir = collections.Counter()
for f, n in per_file.items():
    parts = f.split('/')
    for depth in range(4, len(parts)):
        per_dir['/'.join(parts[:depth]) + '/'] += n
with open(f'{b}/report.txt', 'w') as out:
    out.write(f'total errors: {sum(per_file.values())} in {len(per_file)} files\n\n== per folder\n')
    for d, n in sorted(per_dir.items()):
        out.write(f'{n:7d}  {d}\n')
    out.write('\n== per file\n')
    for f, n in sorted(per_file.items()):
        out.write(f'{n:7d}  {f}\n')
print(open(f'{b}/report.txt').read().split('\n')[0])
PY
echo "mvn exit $rc; details: $B/report.txt, $B/errors.log, $B/mvn.log"
