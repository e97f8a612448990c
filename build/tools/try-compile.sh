#!/usr/bin/env bash
# Usage (from a worktree root, after one `mvn -B -q compile` there):
#   build/tools/try-compile.sh [FILE_OF_PATHS | path ...]
# Compiles stubs/ + every file already in the build + the given first-commit files (paths from the
# repo root), into a scratch folder (target/ stays as it is). Prints the compiler's errors.
set -u
root=$(git rev-parse --show-toplevel); cd "$root"
tmp=$(mktemp -d /tmp/try.XXXX)
if [ $# -eq 1 ] && [ -f "$1" ] && ! [[ "$1" == *.kt || "$1" == *.java ]]; then cat "$1" > "$tmp/want"; else printf '%s\n' "$@" > "$tmp/want"; fi
sort -u "$tmp/want" -o "$tmp/want"
grep -v '^#' build/not-built.txt | sed '/^$/d' | sort > "$tmp/nb"
comm -23 "$tmp/nb" "$tmp/want" > "$tmp/not-built"
NOT_BUILT="$tmp/not-built" KOTLIN_OUT="$tmp/kout" CLASSES="$tmp/classes" KOTLINC_HEAP=${KOTLINC_HEAP:-3g} bash build/compile.sh 2>&1 | grep -v '^warning' 
rm -rf "$tmp"
