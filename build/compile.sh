#!/usr/bin/env bash
# Compiles the app: kotlinc over every Kotlin and Java source of src/main/java and stubs/ that
# build/not-built.txt does not list (Java sources only for symbols), then javac over the Java ones.
#
# Maven runs it in the compile phase, after writing the two class paths it reads:
#   $TARGET/android/kotlinc-cp.txt   kotlin-compiler-embeddable and its dependencies
#   $TARGET/android/compile-cp.txt   the app's compile class path (android-all, AAR classes, jars)
# android-all carries the framework's @android.annotation nullability marks, which the SDK's android.jar
# does not show to Kotlin, and the app met RxJava's classes without their marks: both are ignored.
# It can be run again by hand after one Maven build, e.g. to try a file: NOT_BUILT=/tmp/list build/compile.sh
set -euo pipefail

BASEDIR=${BASEDIR:-$(cd "$(dirname "$0")/.." && pwd)}
TARGET=${TARGET:-$BASEDIR/target}
NOT_BUILT=${NOT_BUILT:-$BASEDIR/build/not-built.txt}
OUT=$TARGET/android
KOTLIN_OUT=${KOTLIN_OUT:-$TARGET/kotlin-classes}
CLASSES=${CLASSES:-$TARGET/classes}
KOTLINC_HEAP=${KOTLINC_HEAP:-8g}
APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASEDIR/src/main/AndroidManifest.xml" | head -1)

cd "$BASEDIR"
KOTLINC_CP=$(cat "$OUT/kotlinc-cp.txt")
COMPILE_CP=$(cat "$OUT/compile-cp.txt")

# Sources: every .kt and .java below the two roots, less the listed ones (paths from the repo root).
ROOTS=(src/main/java); [ -d stubs ] && ROOTS+=(stubs)
find "${ROOTS[@]}" -type f \( -name '*.kt' -o -name '*.java' \) | sort > "$OUT/all-sources.txt"
grep -v '^#' "$NOT_BUILT" 2>/dev/null | sed '/^$/d' | sort > "$OUT/not-built.sorted" || true
comm -23 "$OUT/all-sources.txt" "$OUT/not-built.sorted" > "$OUT/sources.txt"
grep '\.java$' "$OUT/sources.txt" > "$OUT/java-sources.txt" || true
echo "compile: $(wc -l < "$OUT/sources.txt") of $(wc -l < "$OUT/all-sources.txt") source files ($(wc -l < "$OUT/java-sources.txt") Java)"

rm -rf "$KOTLIN_OUT"
mkdir -p "$KOTLIN_OUT" "$CLASSES"
if grep -q '\.kt$' "$OUT/sources.txt"; then
  # -d must not be target/classes: that directory holds the AAR classes, and kotlinc cannot resolve
  # nested classes from a class path entry that is also its output directory.
  java -Xmx"$KOTLINC_HEAP" -Xss8m -cp "$KOTLINC_CP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
    -no-stdlib -no-reflect -nowarn \
    -Xskip-metadata-version-check \
    -Xnullability-annotations=@android.annotation:ignore \
    -Xnullability-annotations=@io.reactivex.annotations:ignore \
    -jvm-target 11 \
    -d "$KOTLIN_OUT" \
    -classpath "$COMPILE_CP" \
    -Xplugin="$TARGET/kotlin-plugins/kotlin-android-extensions.jar" \
    -Xplugin="$TARGET/kotlin-plugins/kotlin-parcelize-compiler.jar" \
    -P "plugin:org.jetbrains.kotlin.android:package=$APP_PACKAGE" \
    -P "plugin:org.jetbrains.kotlin.android:variant=main;$BASEDIR/src/main/res" \
    -P plugin:org.jetbrains.kotlin.android:experimental=true \
    -P plugin:org.jetbrains.kotlin.android:features=views \
    "@$OUT/sources.txt" "$TARGET/generated-sources/r"
  cp -r "$KOTLIN_OUT/." "$CLASSES/"
fi
find "$TARGET/generated-sources/r" -name '*.java' >> "$OUT/java-sources.txt"
if [ -s "$OUT/java-sources.txt" ]; then
  javac -nowarn -encoding UTF-8 --release 11 -proc:none -Xmaxerrs 100000 \
    -d "$CLASSES" -cp "$KOTLIN_OUT:$COMPILE_CP" \
    -sourcepath "" "@$OUT/java-sources.txt"
fi

# The stand-in for the app's native libraries (stubs/native), under both names that the app loads.
mkdir -p "$TARGET/native"
gcc -shared -fPIC -O2 -o "$TARGET/native/libprocessing.so" stubs/native/processing.c
cp "$TARGET/native/libprocessing.so" "$TARGET/native/libadditional-processing.so"
