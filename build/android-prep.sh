#!/usr/bin/env bash
# Called by Maven (maven-antrun-plugin, phase generate-sources).
# Turns the AAR dependencies Maven resolved into things javac/kotlinc/Robolectric can use:
#   1. unzips every AAR listed in target/aar/main.classpath (compile+runtime scope) and
#      target/aar/test.classpath (all scopes), in Maven's classpath order; AARs still built
#      against android.support.* are jetified first (build/Jetify.java); their res files get
#      a few textual rewrites so aapt 10 (aapt1) accepts them (aapt1_compat);
#   2. copies each AAR's classes.jar and libs/*.jar contents into target/classes
#      (test-only AARs into target/test-classes), where kotlinc, javac and surefire see them;
#   3. runs aapt once over the app's res and every AAR's res (app first = highest priority),
#      writing R.java for the app package and for every library package (--extra-packages,
#      --non-constant-id) and the compiled resource apk target/resources.ap_;
#   4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric;
#   5. stages src/main/java without the files named in build/left-out.txt into target/app-sources,
#      the source root kotlinc and javac compile.
# The app's res is staged in target/res-app (res/navigation -> res/xml, see below), and library
# R classes that nothing refers to are dropped before javac.
# Usage: android-prep.sh <basedir> <builddir> <framework-res.apk> <app package>
# Env:   JAVA_BIN, JETIFIER_CP (class path of jetifier-processor, for build/Jetify.java)
set -euo pipefail

BASE=$1
OUT=$2
FRAMEWORK=$3
APP_PKG=$4

SCRIPT_DIR=$(cd "$(dirname "$0")" && pwd)
AAR_DIR=$OUT/aar
CLASSES=$OUT/classes
TEST_CLASSES=$OUT/test-classes
GEN_APP=$OUT/generated-sources/aapt-app     # R.java of the app package (kotlinc + javac)
GEN_LIBS=$OUT/generated-sources/aapt-libs   # R.java of every library package (javac only)
RES_APK=$OUT/resources.ap_
MANIFEST=$BASE/src/main/AndroidManifest.xml

command -v aapt >/dev/null || { echo "android-prep: aapt not found; apt-get install aapt (see .ci/run)" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-prep: unzip not found; apt-get install unzip (see .ci/run)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-prep: $FRAMEWORK missing; apt-get install android-framework-res (see .ci/run)" >&2; exit 1; }

mkdir -p "$AAR_DIR" "$CLASSES" "$TEST_CLASSES" "$GEN_APP" "$GEN_LIBS"

# one path per line (build-classpath writes a ':'-joined list without a final newline)
list() { [ -s "$1" ] && { tr ':' '\n' < "$1"; echo; } | sed '/^$/d' || true; }

# Rewrites the two aapt2-only forms met in AndroidX values files so aapt 10 (aapt1) accepts them:
#   <id name="x"/>                                -> <item type="id" name="x"/>
#   <attr format="dimension" name="android:y"/>   -> <attr name="android:y"/>  (no format on android: attrs)
#   <dimen name="z">30%</dimen>                    -> <item name="z" type="dimen" format="fraction">30%</item>
# and, in layout/xml/menu files, forward references "@id/x" -> "@+id/x" (aapt1 wants ids declared first)
aapt1_compat() {
  local f
  for f in "$1"/res/*/*.xml; do
    [ -f "$f" ] || continue
    case "$f" in */res/values*) continue ;; esac
    sed -i -e 's#="@id/#="@+id/#g' "$f"
  done
  for f in "$1"/res/values*/*.xml; do
    [ -f "$f" ] || continue
    sed -i -E -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
              -e '/<attr [^>]*name="android:/ s# format="[^"]*"##' \
              -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' "$f"
  done
}

# needs_jetifier <aar> <dir>: a non-AndroidX library built against android.support.* (Gradle would
# run Jetifier on it). AndroidX and Material themselves keep a few android.support.* AIDL classes: skip them.
needs_jetifier() {
  local aar=$1 dir=$2 jar
  case "$aar" in */androidx/*|*/com/google/android/material/*) return 1 ;; esac
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    ( set +o pipefail; unzip -p "$jar" 2>/dev/null | grep -aq 'android/support/' ) && return 0
  done
  grep -rqs 'android\.support\.' "$dir/res" "$dir/AndroidManifest.xml" && return 0
  return 1
}

# unpack <aar> -> prints the unpacked directory (jetified and aapt1-adjusted)
unpack() {
  local aar=$1 dir
  dir=$AAR_DIR/$(basename "$aar" .aar)
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if needs_jetifier "$aar" "$dir"; then
      [ -n "${JETIFIER_CP:-}" ] || { echo "android-prep: $aar needs Jetifier but JETIFIER_CP is not set" >&2; exit 1; }
      "${JAVA_BIN:-java}" -cp "$JETIFIER_CP" "$SCRIPT_DIR/Jetify.java" "$aar" "$dir.jetified.aar" >&2 </dev/null
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$dir.jetified.aar" -d "$dir"
    fi
    aapt1_compat "$dir"
    touch "$dir/.unpacked"
  fi
  echo "$dir"
}

# classes <dir> <dest>: classes.jar + libs/*.jar of one unpacked AAR into dest
classes() {
  local dir=$1 dest=$2 jar
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$dest"
  done
  # jar metadata that must not leak into target/classes
  rm -rf "$dest/META-INF/MANIFEST.MF" "$dest/module-info.class" "$dest/META-INF/versions"
}

# The app's res is staged to target/res-app: aapt 10 has no "navigation" resource type, so
# res/navigation*/X.xml become res/xml*/X.xml (and @navigation/ references @xml/); after aapt,
# every R.java gets a nested class "navigation" whose fields alias those xml ids, so R.navigation.X
# still compiles and NavHostFragment/NavInflater read the same XML.
APP_RES=$OUT/res-app
rm -rf "$APP_RES"; cp -r "$BASE/src/main/res" "$APP_RES"
NAV_NAMES=()
for navdir in "$APP_RES"/navigation*; do
  [ -d "$navdir" ] || continue
  xmldir=$APP_RES/xml${navdir#"$APP_RES"/navigation}
  mkdir -p "$xmldir"
  for f in "$navdir"/*.xml; do
    [ -f "$f" ] || continue
    [ -e "$xmldir/$(basename "$f")" ] && { echo "android-prep: $f clashes with $xmldir" >&2; exit 1; }
    mv "$f" "$xmldir/"
    NAV_NAMES+=("$(basename "$f" .xml)")
  done
  rmdir "$navdir"
done
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  find "$APP_RES" -name '*.xml' -exec sed -i -e 's#@navigation/#@xml/#g' {} +
fi

RES_ARGS=(-S "$APP_RES")
ASSET_ARGS=()
[ -d "$BASE/src/main/assets" ] && ASSET_ARGS+=(-A "$BASE/src/main/assets")
PKGS=()
declare -A SEEN_PKG=()
declare -A MAIN_AAR=()

while read -r aar; do
  MAIN_AAR[$aar]=1
  dir=$(unpack "$aar")
  classes "$dir" "$CLASSES"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
    pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && [ -z "${SEEN_PKG[$pkg]:-}" ]; then
      SEEN_PKG[$pkg]=1; PKGS+=("$pkg")
    fi
  fi
  [ -d "$dir/assets" ] && ASSET_ARGS+=(-A "$dir/assets")
done < <(list "$AAR_DIR/main.classpath")

# test-only AARs (e.g. androidx.test:monitor brought by Robolectric): classes only
while read -r aar; do
  [ -n "${MAIN_AAR[$aar]:-}" ] && continue
  dir=$(unpack "$aar")
  classes "$dir" "$TEST_CLASSES"
done < <(list "$AAR_DIR/test.classpath")

EXTRA=$(IFS=:; echo "${PKGS[*]:-}")
rm -rf "$GEN_APP" "$GEN_LIBS"; mkdir -p "$GEN_APP" "$GEN_LIBS"
AAPT=(aapt package -f -m
  -M "$MANIFEST"
  "${RES_ARGS[@]}"
  "${ASSET_ARGS[@]}"
  -I "$FRAMEWORK"
  --auto-add-overlay
  --non-constant-id
  -J "$GEN_APP"
  -F "$RES_APK")
[ -n "$EXTRA" ] && AAPT+=(--extra-packages "$EXTRA")
echo "${AAPT[@]}" > "$OUT/aapt-command.txt"
"${AAPT[@]}"

# R.navigation.X -> same id as R.xml.X (see the staging of res-app above)
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  declare -A NAV_SEEN=()
  for n in "${NAV_NAMES[@]}"; do NAV_SEEN[$n]=1; done
  while IFS= read -r -d '' rjava; do
    nav=$(awk -v names="$(printf '%s ' "${!NAV_SEEN[@]}")" '
      BEGIN { split(names, a, " "); for (i in a) want[a[i]] = 1 }
      /public static final class xml \{/ { inxml = 1; next }
      inxml && /^[[:space:]]*}/ { inxml = 0 }
      inxml && match($0, /public static int [A-Za-z0-9_]+=0x[0-9a-fA-F]+;/) {
        split(substr($0, RSTART + 18, RLENGTH - 19), kv, "=")
        if (kv[1] in want) printf "        public static int %s=%s;\n", kv[1], kv[2]
      }' "$rjava")
    # drop the file's final "}" and append the navigation class before it
    sed -i '$ d' "$rjava"
    printf '    public static final class navigation {\n%s\n    }\n}\n' "$nav" >> "$rjava"
  done < <(find "$GEN_APP" -name R.java -print0)
fi

# keep only the app's R in GEN_APP (seen by kotlinc); library Rs go to GEN_LIBS (javac only)
APP_DIR=${APP_PKG//.//}
( cd "$GEN_APP" && find . -name R.java ! -path "./$APP_DIR/R.java" -print0 | \
    xargs -0 -r -I{} sh -c 'mkdir -p "$0/$(dirname "{}")" && mv "{}" "$0/{}"' "$GEN_LIBS" )

# drop library R classes that no library class refers to (saves javac time; aapt writes the full
# symbol table into each of them)
REFERENCED=$(grep -rhoaE '[A-Za-z0-9_$/]+/R[$][a-z]+' "$CLASSES" "$TEST_CLASSES" --include='*.class' 2>/dev/null \
  | sed -E 's#/R[$][a-z]+$##' | sort -u || true)
# ... and library R classes named in the project's own sources (import x.y.R / x.y.R.id.z)
REFERENCED+=$'\n'$(grep -rhoE '([a-z][a-z0-9_]*\.)+R([.;[:space:]]|$)' "$BASE"/src/*/java "$BASE"/src/*/kotlin \
  --include='*.java' --include='*.kt' 2>/dev/null | sed -E 's#\.R([.;[:space:]]|$)##; s#\.#/#g' | sort -u || true)
while IFS= read -r -d '' rjava; do
  pkgdir=${rjava#"$GEN_LIBS"/}; pkgdir=${pkgdir%/R.java}
  # suffix match: a constant-pool length byte can precede the name in grep's output
  grep -qE "${pkgdir}\$" <<< "$REFERENCED" || rm -f "$rjava"
done < <(find "$GEN_LIBS" -name R.java -print0)

# the app's sources without the left-out files (hard links, so compiler messages show the file)
SRC=$OUT/app-sources
rm -rf "$SRC"; mkdir -p "$SRC"
( cd "$BASE/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort ) \
  | grep -vxF -f <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$BASE/build/left-out.txt") \
  | while IFS= read -r f; do
      mkdir -p "$SRC/$(dirname "$f")"
      ln "$BASE/src/main/java/$f" "$SRC/$f" 2>/dev/null || cp "$BASE/src/main/java/$f" "$SRC/$f"
    done

CFG=$TEST_CLASSES/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_resources=$APP_RES
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$RES_APK
android_custom_package=$APP_PKG
EOF
echo "android-prep: ${#PKGS[@]} library packages with resources, $(find "$GEN_LIBS" -name R.java | wc -l) library R classes kept, resources in $RES_APK"
