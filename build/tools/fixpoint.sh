#!/usr/bin/env bash
# usage: fixpoint.sh [START_NOT_BUILT]  (run from a worktree root after one `mvn -B -q compile`)
# Compiles all first-commit files (or all but START_NOT_BUILT), drops those that fail and the files
# that depend on them, and repeats until the compile passes; writes build/not-built.txt.
set -u
root=$(git rev-parse --show-toplevel); cd "$root"
w=$(mktemp -d /tmp/fix.XXXX); echo "work dir $w"
find src/main/java -type f \( -name '*.kt' -o -name '*.java' \) | sort > $w/all
if [ $# -ge 1 ]; then grep -v '^#' "$1" | sed '/^$/d' | sort > $w/nb0; else : > $w/nb0; fi
i=0
while :; do
  comm -13 $w/nb$i $w/all > $w/cand$i
  echo "round $i: $(wc -l < $w/cand$i) candidates"
  NOT_BUILT=$w/nb$i KOTLIN_OUT=$w/kout CLASSES=$w/classes KOTLINC_HEAP=${KOTLINC_HEAP:-12g} bash build/compile.sh > $w/log$i 2>&1
  rc=$?
  echo "round $i: rc=$rc errors=$(grep -c 'error:' $w/log$i)"
  [ $rc = 0 ] && break
  python3 "$(dirname "$0")"/triage.py "$root" $w/log$i $w/cand$i $w/nb$((i+1))
  if grep -q "^stubs/.*error:" $w/log$i; then echo "STUB ERRORS: see $w/log$i"; grep "^stubs/.*error:" $w/log$i | head -20; fi
  if cmp -s $w/nb$i $w/nb$((i+1)); then echo "no progress (errors outside first-commit files?)"; tail -20 $w/log$i; exit 1; fi
  i=$((i+1))
done
(echo "# Source files under src/main/java not yet in the build (paths from the repo root). It only shrinks."; cat $w/nb$i) > build/not-built.txt
echo "not built: $(wc -l < $w/nb$i)"
