#!/bin/bash
# Runs at generate-sources (maven-antrun-plugin). Needs unzip, python3, and Debian's aapt
# (+ android-framework-res when linking against Debian's API 29 framework).
#  1. explodes every AAR listed in target/aars.txt (written by dependency:list) into target/aars/<a>-<v>/
#  2. unzips each AAR's classes.jar (+ libs/*.jar) into target/classes, or target/test-classes for
#     test-scope AARs, so that kotlinc, javac and surefire all see them
#  3. aapt: app res + every AAR's res -> target/generated-sources/r/**/R.java (app package and each
#     library package) and target/resources.ap_ (the resource apk Robolectric loads)
# usage: android-prepare.sh <app package> <src/main dir> <target dir> [framework apk/jar to link against]
#                            [more packages that get an R, colon-separated]
set -euo pipefail
pkg=$1 main=$2 target=$3
framework=${4:-/usr/share/android-framework-res/framework-res.apk}
IFS=: read -r -a libs <<< "${5:-}"     # packages (besides the AARs') whose code reads its own R
for tool in unzip aapt; do command -v $tool >/dev/null || {
  echo "android-prepare.sh: $tool missing (apt-get install unzip aapt android-framework-res)" >&2; exit 1; }; done
[ -f "$framework" ] || { echo "android-prepare.sh: framework $framework missing" >&2; exit 1; }

rm -rf "$target/aars" "$target/generated-sources/r"
mkdir -p "$target/aars" "$target/generated-sources/r" "$target/classes" "$target/test-classes"
res=(-S "$main/res")            # aapt: the first -S that defines a resource wins
# lines look like "   androidx.core:core:aar:1.6.0:compile:/root/.m2/.../core-1.6.0.aar" (maybe " -- module x")
sed -n 's/^ *\([^ ]*:aar:[^ ]*\).*$/\1/p' "$target/aars.txt" | while IFS=: read -r g a type v scope file; do
  echo "$a-$v $scope $file"
done > "$target/aars/list"
while read -r name scope file; do
  d="$target/aars/$name"
  unzip -q -o "$file" -d "$d"
  dest="$target/classes"; [ "$scope" = test ] && dest="$target/test-classes"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest"; done
  [ "$scope" = test ] && continue
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ "$p" != "$pkg" ] && libs+=("$p")
done < "$target/aars/list"
rm -f "$target/classes/module-info.class" "$target/test-classes/module-info.class"   # would make surefire use the module path
# AARs are built with aapt2, which takes forms aapt 1 rejects: rewrite the exploded copies
python3 "$(dirname "$0")/aapt1-compat.py" "$target"/aars/*/res

assets=(); [ -d "$main/assets" ] && assets=(-A "$main/assets")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

# Library code reads its own R (androidx.appcompat.R$attr...). aapt's --extra-packages would write a
# full copy of the app's R into every library package (50 x 2 MB of Java here); instead each library
# R gets nested classes that extend the app's, and the JVM resolves the inherited static fields.
appR="$target/generated-sources/r/${pkg//.//}/R.java"
sed -i 's/^    public static final class /    public static class /' "$appR"
kinds=$(sed -n 's/^    public static class \([a-z_]*\) {.*/\1/p' "$appR")
for p in $(printf '%s\n' "${libs[@]}" | sort -u); do
  mkdir -p "$target/generated-sources/r/${p//.//}"
  { echo "package $p;"
    echo "/** Same resources and ids as $pkg.R (written by scripts/android-prepare.sh). */"
    echo "public final class R {"
    echo "    private R() {}"
    for k in $kinds; do echo "    public static final class $k extends $pkg.R.$k {}"; done
    echo "}"; } > "$target/generated-sources/r/${p//.//}/R.java"
done
echo "android-prepare.sh: $(wc -l < "$target/aars/list") AARs; R for $pkg + $(printf '%s\n' "${libs[@]}" | sort -u | wc -l) library packages; $target/resources.ap_"
