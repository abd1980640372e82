#!/usr/bin/env python3
"""git merge driver for build/not-yet-built.txt: a file stays out of the build only if both sides
leave it out (each side brings files in by deleting or narrowing lines).
Usage: merge-list.py BASE OURS THEIRS (run from the repository root)."""
import os, re, sys


def regex(pattern):
    out, i = "", 0
    while i < len(pattern):
        if pattern.startswith("**/", i):
            out, i = out + "(?:.*/)?", i + 3
        elif pattern.startswith("**", i):
            out, i = out + ".*", i + 2
        elif pattern[i] == "*":
            out, i = out + "[^/]*", i + 1
        else:
            out, i = out + re.escape(pattern[i]), i + 1
    return re.compile(out + "$")


files = [os.path.relpath(os.path.join(r, f), "src/main/java")
         for r, _, fs in os.walk("src/main/java") for f in fs]
base, ours, theirs = (open(p).read().splitlines() for p in sys.argv[1:4])


def excluded(lines):
    rs = [regex(l) for l in lines if l.strip()]
    return {f for f in files if any(r.match(f) for r in rs)}


both = excluded(ours) & excluded(theirs)
out, covered = [], set()
for line in ours + [l for l in theirs if l not in ours]:
    if not line.strip() or line in out:
        continue
    hits = excluded([line])
    if not hits and line not in base:  # a file that is not in the tree yet, listed by one side
        out.append(line)
    elif hits and hits <= both:
        out.append(line)
        covered |= hits
out += sorted(both - covered)
open(sys.argv[2], "w").write("\n".join(out) + "\n")
