#!/usr/bin/env python3
"""usage: closure.py ROOT ERRLOG FILE...
Lists the files that FILE(s) depend on (transitively, by the same name graph as triage.py) that have
errors in ERRLOG, with their error counts: what must be mended before FILE can compile."""
import sys, os, re, collections
root, errlog, targets = sys.argv[1], sys.argv[2], sys.argv[3:]
sys.argv = [sys.argv[0], root, errlog, '/dev/null', '/dev/null']
src = open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'triage.py')).read().split("rdeps = collections")[0]
exec(src)
errs = collections.Counter()
for line in open(errlog, errors='replace'):
    m = re.match(r'^((?:src/main/java|stubs)/[^:]+\.(?:kt|java)):\d+', line)
    if m and ': error:' in line: errs[m.group(1)] += 1
seen = set(targets); todo = list(targets)
while todo:
    q = todo.pop()
    for d in deps.get(q, ()):
        if d not in seen:
            seen.add(d); todo.append(d)
bad = sorted((errs[f], f) for f in seen if errs[f])
print(f"closure: {len(seen)} files, {len(bad)} with errors, {sum(c for c,_ in bad)} errors")
for c, f in sorted(bad, reverse=True): print(c, f)
