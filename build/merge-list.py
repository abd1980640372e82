#!/usr/bin/env python3
"""git merge driver for build/not-yet-built.txt: a line stays only if both sides kept it
(each side brings files in by deleting their lines). Usage: merge-list.py BASE OURS THEIRS"""
import sys
base, ours, theirs = (open(p).read().splitlines() for p in sys.argv[1:4])
keep_theirs = set(theirs)
added = [l for l in theirs if l not in set(base) and l not in set(ours)]
out = [l for l in ours if l in keep_theirs or l not in set(base)] + added
open(sys.argv[2], "w").write("\n".join(out) + "\n")
