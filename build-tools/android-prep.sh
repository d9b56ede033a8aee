#!/bin/bash
# Usage: android-prep.sh <target dir> <framework-res.apk> <source list | ALL> [extra source list]
# Run by exec-maven-plugin in generate-sources, after dependency:copy-dependencies
# has put the AARs into <target>/aar-files/{main,test}.
#  1. unpacks every AAR, patches its res for aapt 1, puts its classes into <target>/classes
#     (test-only AARs into <target>/test-classes);
#  2. copies the listed sources into <target>/selected-src (select-sources.py);
#  3. aapt: R.java for the app and every AAR package, <target>/resources.ap_ for Robolectric;
#     the R classes are compiled here, once per change, into <target>/classes.
set -euo pipefail
T=$1; FRAMEWORK=$2; LIST=${3:-}; EXTRA_LIST=${4:-}
BASE=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$T/classes/META-INF" "$T/test-classes/META-INF" "$T/aar"
if [ ! -s "$T/framework-attrs.txt" ]; then
  aapt dump resources "$FRAMEWORK" 2>/dev/null |
    sed -n 's#.*spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\):.*#\1#p' | sort -u > "$T/framework-attrs.txt"
fi

unpack() {   # $1 = main|test, $2 = classes dir
  local kind=$1 out=$2
  for aar in "$T/aar-files/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    local name; name=$(basename "$aar" .aar)
    local d="$T/aar/$kind/$name"
    if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ] || [ "$BASE/build-tools/aar-res-fix.py" -nt "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -q -o "$aar" -d "$d"
      # aapt 1 / API 29 framework cannot read some AAR resources: patch them in place
      if [ -d "$d/res" ]; then
        python3 "$BASE/build-tools/aar-res-fix.py" "$T/framework-attrs.txt" "$d/res"
      fi
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] || continue
        # classes, minus META-INF/*.kotlin_module (renamed below so two modules of one name cannot clash)
        unzip -q -o "$j" -x 'META-INF/*.kotlin_module' 'META-INF/MANIFEST.MF' -d "$out" 2>/dev/null || true
        for km in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null || true); do
          unzip -q -o -p "$j" "$km" > "$out/META-INF/${name}__$(basename "$km")"
        done
      done
      touch "$d/.done"
    fi
  done
}
unpack main "$T/classes"
unpack test "$T/test-classes"

if [ -n "$LIST" ]; then
  python3 "$BASE/build-tools/select-sources.py" "$BASE" "$T" "$LIST" "$EXTRA_LIST"
fi

# aapt: app res first (wins), then every main AAR's res; R.java for the app and each AAR package
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=(com.pspdfkit app)
for d in "$T/aar/main"/*/; do
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -d "$d/res" -o -f "$d/R.txt" ] && PKGS+=("$pkg")
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r.new"; mkdir -p "$T/generated-sources/r.new"
aapt package -f -m --auto-add-overlay \
  -J "$T/generated-sources/r.new" \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"
# compile the R classes only when aapt wrote something new
sum=$(cd "$T/generated-sources/r.new" && find . -name R.java | sort | xargs cat | md5sum | cut -d' ' -f1)
if [ "$sum" != "$(cat "$T/r.md5" 2>/dev/null)" ] || [ ! -f "$T/classes/com/alritor/crewtracksandroid/R.class" ]; then
  rm -rf "$T/generated-sources/r"; mv "$T/generated-sources/r.new" "$T/generated-sources/r"
  find "$T/generated-sources/r" -name R.java > "$T/r-sources.txt"
  javac -nowarn -encoding UTF-8 -d "$T/classes" @"$T/r-sources.txt"
  echo "$sum" > "$T/r.md5"
else
  rm -rf "$T/generated-sources/r.new"
fi
